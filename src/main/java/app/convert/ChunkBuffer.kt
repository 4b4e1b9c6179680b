package app.convert

import java.nio.charset.Charset

/** The bytes of a streamed JSON array in one charset: its start, its end and the element separator. */
internal class ChunkBuffer(charset: Charset) {
    val start = "[".toByteArray(charset)
    val end = "]".toByteArray(charset)
    val separator = ",".toByteArray(charset)
}
