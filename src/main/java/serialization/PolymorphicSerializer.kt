/*
 * Serializes values of baseClass polymorphically, building its descriptor only on first access.
 */
package serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.ClosingLambda
import kotlin.reflect.KClass

/**
 * Polymorphic serializer for subclasses of [baseClass].
 */
class PolymorphicSerializer<T : Any>(val baseClass: KClass<T>) : o20.b_2<T>() {
    /**
     * PUBLICATION mode may run the initializer on several threads at once, but every reader sees
     * the first stored result.
     */
    val lazyDescriptor: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, ClosingLambda(15, this))

    override fun c(): KClass<T> = baseClass

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
