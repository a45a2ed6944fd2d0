package serialization

import app.chat4.ha_2

/**
 * Builds the elements of a sealed class serializer's descriptor: mode 0 adds the "type" and "value"
 * elements, any other mode adds one element per subclass serializer.
 */
class SealedDescriptorBuilder<T : Any>(val owner: SealedClassSerializer<T>, val mode: Int) :
    (m20.a_2) -> Unit {
    override fun invoke(buildClassSerialDescriptor: m20.a_2) {
        when (mode) {
            0 -> {
                buildClassSerialDescriptor.a("type", o20.q1_2.b)
                // The nested descriptor reuses this builder with mode 1, so "value" holds one
                // element per subclass.
                val d = ha_2.g(
                    "kotlinx.serialization.Sealed<${owner.baseClass.simpleName}>",
                    m20.h_2.b,
                    emptyArray(), SealedDescriptorBuilder(owner, 1)
                )
                buildClassSerialDescriptor.a("value", d)
                buildClassSerialDescriptor.b = emptyList()
            }
            else -> for ((name, serializer) in owner.serialName2Serializer) {
                // Each key of serialName2Serializer becomes one element name, in map iteration
                // order.
                buildClassSerialDescriptor.a(name, serializer.descriptor)
            }
        }
    }
}
