package app.net.serialization

import androidx.lifecycle.e0_2
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

/**
 * Maps each serialization extension to the content it produces for [body]:
 * a streamed body for UTF-8 [q7.b_2] values, otherwise null.
 */
internal class ContentDecoder(
    private val delegate: FlowCollector<Any?>,
    private val options: y5.f_2,
    private val charset: Charset,
    private val typeInfo: j6.a_2,
    private val body: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be an e6.h_2, or the cast throws.
        val result = (value as e6.h_2).let { ir ->
            if (
                charset == kotlin.text.Charsets.UTF_8 &&
                typeInfo.a == q7.b_2::class
            ) {
                val gType = n1.u_2.G(typeInfo)
                val prev = s8.g_2.t0(ir.a.b, gType)
                b6.a_2(e0_2(ir, body, prev, charset, null), y5.g_2.b(options, charset))
            } else {
                null
            }
        }
        // A null result is still emitted, so the collector gets one value per extension.
        delegate.emit(result)
    }
}
