// Stand-ins: renamed names for kotlinx.serialization's Decoder (c_2), CompositeDecoder (a_2),
// Encoder (d_2) and CompositeEncoder (b_2) as the tree's serializers call them, handing on to
// the real decoder and encoder. h and s read and write nullable strings.
package c8

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class c_2(private val decoder: Decoder) {
    fun b(descriptor: SerialDescriptor): a_2 = a_2(decoder.beginStructure(descriptor))
}

class d_2(val encoder: Encoder) {
    fun b(descriptor: SerialDescriptor): b_2 = b_2(encoder.beginStructure(descriptor))
}

class a_2(private val inner: CompositeDecoder) : CompositeDecoder by inner {
    fun d(descriptor: SerialDescriptor): Int = inner.decodeElementIndex(descriptor)

    fun w(descriptor: SerialDescriptor, index: Int): String = inner.decodeStringElement(descriptor, index)

    fun A(descriptor: SerialDescriptor, index: Int): Double = inner.decodeDoubleElement(descriptor, index)

    fun f(descriptor: SerialDescriptor, index: Int): Long = inner.decodeLongElement(descriptor, index)

    fun m(descriptor: SerialDescriptor, index: Int): Boolean = inner.decodeBooleanElement(descriptor, index)

    fun D(descriptor: SerialDescriptor, index: Int): Int = inner.decodeIntElement(descriptor, index)

    fun h(descriptor: SerialDescriptor, index: Int, previous: Any?): Any? =
        inner.decodeNullableSerializableElement(descriptor, index, String.serializer().nullable, previous as String?)

    @Suppress("UNCHECKED_CAST")
    fun n(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<*>, previous: Any?): Any? =
        inner.decodeSerializableElement(descriptor, index, deserializer as DeserializationStrategy<Any?>, previous)

    fun a(descriptor: SerialDescriptor) = inner.endStructure(descriptor)
}

class b_2(private val inner: CompositeEncoder) : CompositeEncoder by inner {
    fun n(descriptor: SerialDescriptor, index: Int, value: String) = inner.encodeStringElement(descriptor, index, value)

    fun f(descriptor: SerialDescriptor, index: Int, value: Double) = inner.encodeDoubleElement(descriptor, index, value)

    fun r(descriptor: SerialDescriptor, index: Int, value: Long) = inner.encodeLongElement(descriptor, index, value)

    fun g(descriptor: SerialDescriptor, index: Int, value: Boolean) = inner.encodeBooleanElement(descriptor, index, value)

    fun h(index: Int, value: Int, descriptor: SerialDescriptor) = inner.encodeIntElement(descriptor, index, value)

    fun s(descriptor: SerialDescriptor, index: Int, value: String?) =
        inner.encodeNullableSerializableElement(descriptor, index, String.serializer(), value)

    @Suppress("UNCHECKED_CAST")
    fun w(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<*>, value: Any?) =
        inner.encodeSerializableElement(descriptor, index, serializer as SerializationStrategy<Any?>, value)

    fun e(descriptor: SerialDescriptor): Boolean = inner.shouldEncodeElementDefault(descriptor, 0)

    fun a(descriptor: SerialDescriptor) = inner.endStructure(descriptor)
}
