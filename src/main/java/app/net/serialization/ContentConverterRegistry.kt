package app.net.serialization

import io.ktor.utils.io.o0_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.t_2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import w7.j_2
import java.nio.charset.Charset

internal class ContentConverterRegistry(
    private val client: e8.d_2
) {
    /**
     * Each provider gets its own converter, and all of them are built from the same client.
     */
    private val converters =
        extensionProviders.map { e6.h_2(client) }

    suspend fun deserialize(
        charset: Charset,
        typeInfo: j6.a_2,
        source: t_2
    ): Any? {
        // The source must unwrap to a j_2, or the cast throws.
        val rawSource = p_2.n(source) as j_2
        // Extensions get the first chance; the format decodes the text otherwise.
        converters.firstNotNullOfOrNull { converter ->
            converter.b(
                charset,
                typeInfo,
                o0_2(rawSource)
            )
        }?.let { return it }
        // This lookup sits outside the try, so a failure here is not wrapped.
        val serializer = s8.g_2.t0(client.b, typeInfo)
        try {
            return client.b(
                n1.u_2.A0(rawSource, charset, 2),
                serializer
            )
        } catch (cause: Throwable) {
            // Every decoding failure is rethrown as c6.f_2 with an "Illegal input: " message and
            // the original cause kept.
            throw c6.f_2(
                "Illegal input: ${cause.message}",
                cause
            )
        }
    }

    suspend fun serialize(
        contentType: y5.f_2,
        charset: Charset,
        typeInfo: j6.a_2,
        value: Any?
    ): b6.d_2? {
        // The first extension that yields content wins; the format encodes the value otherwise.
        val content = ExtensionContentFlow(converters.asFlow(), contentType, charset, typeInfo, value)
            .firstOrNull { it != null } as b6.d_2?
        content?.let { return it }
        // When the lookup by typeInfo throws z7.f_2, the serializer is taken from the value
        // itself.
        val serializer = try {
            s8.g_2.t0(client.b, typeInfo)
        } catch (cause: z7.f_2) {
            s8.g_2.f0(value, client.b)
        }
        return b6.e_2(
            client.d(serializer, value),
            y5.g_2.b(contentType, charset)
        )
    }
}
