/*
 * A two-argument Kotlin function reference to loadFunction. It reports its name, JVM signature and
 * owning class s_2 for reflection, and invoke simply calls e on the given s_2 with the y_2.
 */
package app.metadata.loader

import a00.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import r00.s_2

object MetadataLoaderReference : FunctionReference(2), Function2<s_2, y_2, Any?> {
    override val name: String
        get() = "loadFunction"

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(s_2::class.java)

    override fun invoke(metadataLoader: s_2, function: y_2): Any? {
        return metadataLoader.e(function)
    }
}
