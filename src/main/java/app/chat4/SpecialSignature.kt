/*
 * Builds a unit Compose scale and tests recursively whether a compiler member is, or overrides, a
 * special built-in property.
 */
package app.chat4

import androidx.compose.ui.layout.ScaleFactor
import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.descriptors.CallableMemberDescriptor
import org.jetbrains.kotlin.load.java.BuiltinSpecialProperties
import org.jetbrains.kotlin.resolve.descriptorUtil.fqNameOrNull

/**
 * Scale 1 on both axes, leaving sizes unchanged.
 */
fun unitSize() = ScaleFactor(scaleX = 1f, scaleY = 1f)

fun isSpecialOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {

    if (callableMemberDescriptor.name !in BuiltinSpecialProperties.SPECIAL_SHORT_NAMES) return false

    val fqName = callableMemberDescriptor.fqNameOrNull()
    if (fqName !in BuiltinSpecialProperties.SPECIAL_FQ_NAMES || callableMemberDescriptor.valueParameters.isNotEmpty()) {
        // Otherwise a built-in member counts only if it overrides a special one
        if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) return false

        // Walks up the override chain and returns true at the first overridden member that
        // qualifies.
        return callableMemberDescriptor.overriddenDescriptors.any { isSpecialOverride(it) }
    } else {
        return true
    }
}
