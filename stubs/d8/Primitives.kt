// Stand-ins: renamed names for kotlinx.serialization's built-in serializers (String r1_2, Double
// u_2, Long r0_2, Boolean f_2, Int m0_2), each a singleton `a` handing on to the real one.
package d8

import kotlinx.serialization.builtins.serializer
import z7.DelegatingSerializer

class r1_2 private constructor() : DelegatingSerializer(String.serializer()) {
    companion object {
        @JvmField
        val a = r1_2()

        @JvmField
        val b = String.serializer().descriptor
    }
}

class u_2 private constructor() : DelegatingSerializer(Double.serializer()) {
    companion object {
        @JvmField
        val a = u_2()
    }
}

class r0_2 private constructor() : DelegatingSerializer(Long.serializer()) {
    companion object {
        @JvmField
        val a = r0_2()
    }
}

class f_2 private constructor() : DelegatingSerializer(Boolean.serializer()) {
    companion object {
        @JvmField
        val a = f_2()
    }
}

class m0_2 private constructor() : DelegatingSerializer(Int.serializer()) {
    companion object {
        @JvmField
        val a = m0_2()
    }
}
