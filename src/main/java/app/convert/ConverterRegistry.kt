package app.convert

import io.ktor.utils.io.e0_2
import io.ktor.utils.io.o0_2
import io.ktor.utils.io.p_2

import java.nio.charset.Charset
import java.util.LinkedHashMap

import n7.d0_2

import app.kas.KasSuspendTask
import app.http.InvalidContentTypeException

internal class ConverterRegistry(val scope: e8.d_2) {
    private val cache = LinkedHashMap<Charset, ChunkBuffer>()
    suspend fun writeBody(source: q7.b_2, typeInfo: z7.a_2, charset: Charset, channel: e0_2) {
        // One ChunkBuffer per charset, built on first use and reused for later bodies.
        val chunk = cache.getOrPut(charset) { ChunkBuffer(charset) }
        p_2.s(channel, chunk.start)
        // Output is start, elements with separators between, then end; an empty source gives start
        // followed directly by end.
        source.b(ChunkWriter(channel, chunk, this, typeInfo, charset))
        p_2.s(channel, chunk.end)
    }
    // Returns null unless the requested type is read from a UTF-8 body.
    @Throws(InvalidContentTypeException::class)
    suspend fun readBody(charset: Charset, targetType: j6.a_2, content: o0_2): Any? {
        if (charset == kotlin.text.Charsets.UTF_8 && targetType.a == j7.d_2::class) {
            try {
                // Any failure while reading becomes InvalidContentTypeException, keeping the
                // cause.
                return d0_2.y(u7.d_2.d, KasSuspendTask(content, targetType, scope, null, 1))
            } catch (cause: Throwable) { throw InvalidContentTypeException("Illegal input: " + cause.message, cause) }
        }
        return null
    }
}
