package app.convert

import io.ktor.utils.io.e0_2
import io.ktor.utils.io.p_2

import java.nio.charset.Charset

import n1.u_2

internal class ChunkWriter(
    private val channel: e0_2, private val chunk: ChunkBuffer,
    private val registry: ConverterRegistry, private val typeInfo: z7.a_2, private val charset: Charset
) : q7.c_2 {
    private var count = 0
    override suspend fun a(value: Any?) {
        // Post-increment yields 0, 1, 2…; past Int.MAX_VALUE the counter wraps negative and is
        // rejected.
        val index = count++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        // every element after the first is preceded by the separator
        if (index > 0) p_2.s(channel, chunk.separator)
        val bytes = u_2.L0(registry.scope.d(typeInfo, value), charset); p_2.s(channel, bytes)
        channel.f()
    }
}
