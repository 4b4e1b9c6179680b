/*
 * Frames a flow as a stream of encoded elements and reads a UTF-8 body back as a Sequence.
 * writeBody writes the chunk's start bytes, lets ChunkWriter emit each element with separators,
 * then writes the end bytes. The ChunkBuffer for each charset is cached in this registry and
 * shared by later calls.
 */
package app.convert

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import java.nio.charset.Charset
import java.util.LinkedHashMap

import app.kas.KasSuspendTask
import app.http.InvalidContentTypeException

internal class ConverterRegistry(val scope: Json) {
    private val cache = LinkedHashMap<Charset, ChunkBuffer>()
    suspend fun writeBody(source: Flow<*>, typeInfo: KSerializer<Any?>, charset: Charset, channel: ByteWriteChannel) {
        // The buffer for a charset is built on first use and reused afterwards.
        val chunk = cache.getOrPut(charset) { ChunkBuffer(charset) }
        channel.writeFully(chunk.start)
        source.collect(ChunkWriter(channel, chunk, this, typeInfo, charset))
        channel.writeFully(chunk.end)
    }
    // Returns null unless the requested type is read from a UTF-8 body.
    @Throws(InvalidContentTypeException::class)
    suspend fun readBody(charset: Charset, targetType: TypeInfo, content: ByteReadChannel): Any? {
        if (charset == kotlin.text.Charsets.UTF_8 && targetType.type == Sequence::class) {
            try {
                // Decoding runs on the IO dispatcher, and any failure, parse errors included, is
                // rethrown as InvalidContentTypeException with the cause kept.
                return withContext(Dispatchers.IO, KasSuspendTask(content, targetType, scope, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            } catch (cause: Throwable) { throw InvalidContentTypeException("Illegal input: " + cause.message, cause) }
        }
        return null
    }
}
