@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.net.serialization

import app.convert.ConverterRegistry
import app.http.InvalidContentTypeException
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.kotlinx.guessSerializer
import io.ktor.serialization.kotlinx.providers
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.io.Source
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.nio.charset.Charset

internal class ContentConverterRegistry(
    private val client: Json
) {
    /**
     * Each provider gets its own converter, and all of them are built from the same client.
     */
    private val converters =
        providers.map { ConverterRegistry(client) }

    suspend fun deserialize(
        charset: Charset,
        typeInfo: TypeInfo,
        source: ByteReadChannel
    ): Any? {
        // The source must unwrap to a Source, or the cast throws.
        val rawSource = source.readRemaining() as Source
        // Extensions get the first chance; the format decodes the text otherwise.
        converters.firstNotNullOfOrNull { converter ->
            converter.readBody(
                charset,
                typeInfo,
                ByteReadChannel(rawSource)
            )
        }?.let { return it }
        // This lookup sits outside the try, so a failure here is not wrapped.
        val serializer = client.serializersModule.serializerForTypeInfo(typeInfo)
        try {
            return client.decodeFromString(
                serializer,
                rawSource.readText(charset)
            )
        } catch (cause: Throwable) {
            // Every decoding failure is rethrown as InvalidContentTypeException with an "Illegal input: " message and
            // the original cause kept.
            throw InvalidContentTypeException(
                "Illegal input: ${cause.message}",
                cause
            )
        }
    }

    suspend fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any?
    ): OutgoingContent? {
        // The first extension that yields content wins; the format encodes the value otherwise.
        val content = ExtensionContentFlow(converters.asFlow(), contentType, charset, typeInfo, value)
            .firstOrNull { it != null } as OutgoingContent?
        content?.let { return it }
        // When the lookup by typeInfo throws SerializationException, the serializer is taken from the value
        // itself.
        val serializer = try {
            client.serializersModule.serializerForTypeInfo(typeInfo)
        } catch (cause: SerializationException) {
            guessSerializer(value, client.serializersModule)
        }
        return TextContent(
            client.encodeToString(serializer as kotlinx.serialization.KSerializer<Any?>, value),
            contentType.withCharsetIfNeeded(charset)
        )
    }
}
