/*
 * Compares types through TypeChecking, with CapturedTypes as the context and both sides unwrapped
 * first. isSubtype calls equalTypes with a state created from false. isSubtypeCapturing calls
 * isSubtypeOf with a state created from true.
 */
package app.types2

import app.resolve.OverrideChecker
import app.types.BaseType
import app.types.TypeChecking

class TypeSubtypingChecker : DefaultModelSource {
    private val typeSystemContext = CapturedTypes
    private val kotlinTypeChecker = OverrideChecker(OverrideChecker.DEFAULT)

    fun isSubtype(a: BaseType, b: BaseType): Boolean =
        TypeChecking.equalTypes(CheckerStates.create(false, typeSystemContext), a.unwrap(), b.unwrap())

    fun isSubtypeCapturing(subtype: BaseType, supertype: BaseType): Boolean =
        TypeChecking.isSubtypeOf(
            CheckerStates.create(true, typeSystemContext),
            subtype.unwrap(),
            supertype.unwrap()
        )
}
