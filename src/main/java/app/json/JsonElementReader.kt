package app.json

import e8.o_2
import app.json.a_2
import app.json.d0_2

/**
 * Reads the next element: string and other literals as values, objects through the
 * recursive scope, arrays directly.
 */
internal fun d0_2.readJsonElement() = DeepRecursiveFunction<Unit, o_2> {
    val lexer = c as a_2
    // Any token other than the four handled codes fails with an element-start error.
    when (lexer.w().toInt()) {
        1 -> g(true)
        0 -> g(false)
        6 -> d()
        8 -> f()
        else -> a_2.r(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
    }
}
