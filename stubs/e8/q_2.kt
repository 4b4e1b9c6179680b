// Stand-in: a renamed name for kotlinx.serialization.json.JsonElementSerializer, handing on to it.
package e8

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import z7.DelegatingSerializer

class q_2 private constructor() : DelegatingSerializer(serializer<JsonElement>()) {
    companion object {
        @JvmField
        val a = q_2()
    }
}
