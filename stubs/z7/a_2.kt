// Stand-in: a renamed name for kotlinx.serialization.KSerializer. The tree's serializers list
// their element serializers as a_2; DelegatingSerializer hands each on to the real serializer.
package z7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface a_2 : KSerializer<Any?>

@Suppress("UNCHECKED_CAST")
open class DelegatingSerializer(inner: KSerializer<*>) : a_2 {
    private val inner = inner as KSerializer<Any?>

    override val descriptor: SerialDescriptor get() = inner.descriptor

    override fun serialize(encoder: Encoder, value: Any?) = inner.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any? = inner.deserialize(decoder)
}
