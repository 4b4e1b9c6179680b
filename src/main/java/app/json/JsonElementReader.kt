@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

/**
 * Reads the next element: string and other literals as values, objects through the
 * recursive scope, arrays directly.
 */
internal fun JsonTreeReader.readJsonElement() = DeepRecursiveFunction<Unit, JsonElement> {
    // The reader keeps its lexer and readValue/readObject/readArray private; read() makes the same
    // choice on the next token, and fails with the same element-start error on any other.
    read()
}
