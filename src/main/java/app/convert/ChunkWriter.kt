/*
 * Writes each element collected from a flow to a byte channel as text encoded with the registry's
 * Json, putting the chunk's separator between elements and flushing after each.
 */
package app.convert

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.FlowCollector

import java.nio.charset.Charset

internal class ChunkWriter(
    private val channel: ByteWriteChannel, private val chunk: ChunkBuffer,
    private val registry: ConverterRegistry, private val typeInfo: kotlinx.serialization.KSerializer<Any?>, private val charset: Charset
) : FlowCollector<Any?> {
    private var count = 0
    override suspend fun emit(value: Any?) {
        // count is post-incremented, so the first element gets index 0 and no separator; a wrapped
        // negative index stops collection.
        val index = count++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        // every element after the first is preceded by the separator
        if (index > 0) channel.writeFully(chunk.separator)
        val bytes = registry.scope.encodeToString(typeInfo, value).toByteArray(charset); channel.writeFully(bytes)
        channel.flush()
    }
}
