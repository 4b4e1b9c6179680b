/*
 * Turns each converter registry emitted upstream into outgoing content, either a streamed channel
 * body or null, and forwards it to the wrapped collector. The five constructor values stay fixed,
 * so every registry sees the same body, charset and type. Streaming is chosen only when the
 * charset is UTF-8 and the declared class is Flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.net.serialization

import androidx.lifecycle.MergedSuspendLambda
import app.convert.ConverterRegistry
import io.ktor.http.ContentType
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

/**
 * Maps each serialization extension to the content it produces for [body]:
 * a streamed body for UTF-8 [Flow] values, otherwise null.
 */
internal class ContentEncoder(
    private val delegate: FlowCollector<Any?>,
    private val options: ContentType,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a ConverterRegistry, or the cast throws.
        val result = (value as ConverterRegistry).let { registry ->
            if (
                charset == kotlin.text.Charsets.UTF_8 &&
                typeInfo.type == Flow::class
            ) {
                // The Flow's type argument gives the element type, so items are encoded one by one
                // rather than as the Flow itself.
                val elementType = typeInfo.argumentTypeInfo()
                val elementSerializer = registry.scope.serializersModule.serializerForTypeInfo(elementType)
                ChannelWriterContent(MergedSuspendLambda(registry, body, elementSerializer, charset, null) as suspend io.ktor.utils.io.ByteWriteChannel.() -> Unit, options.withCharsetIfNeeded(charset))
            } else {
                // Every other charset or type falls through to null.
                null
            }
        }
        // Null results are forwarded too, so the downstream collector has to skip them.
        delegate.emit(result)
    }
}
