/*
 * Represents a captured type whose constructor is a CapturedConstructor, with no arguments and an
 * error member scope. Each modifying method returns a new CapturedType instead of changing this
 * one. Copies from asNullable, withNullability and refine are built with the default
 * projectionNotNull of false. Only replaceAttributes carries that flag over.
 */
package app.types2

import app.types.ItemList
import app.types.ItemSpec
import app.types.PlainType
import app.types.Projection
import app.types.RouteResolver
import app.types.error.ErrorScopes
import app.types.error.ScopeKind
import app.types.model.CaptureMode
import app.types.model.CapturedMarker
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class CapturedType(
    val captureStatus: CaptureMode,
    val constructorRef: CapturedConstructor,
    val projection: RouteResolver?,
    override val attributes: ItemList = ItemList.EMPTY,
    override val nullable: Boolean = false,
    val projectionNotNull: Boolean = false,
) : PlainType(), CapturedMarker {
    override fun typeConstructor(): ItemSpec = constructorRef
    override fun arguments(): List<Projection> = emptyList()
    /**
     * Member lookups go to an error scope of kind CAPTURED_TYPE_SCOPE.
     */
    override fun memberScope(): MemberScope = ErrorScopes.create(ScopeKind.CAPTURED_TYPE_SCOPE, true)
    override fun asNullable(isNullable: Boolean): RouteResolver = CapturedType(captureStatus, constructorRef, projection, attributes, isNullable)
    override fun refineType(refiner: Sentinel): RouteResolver = refine(refiner)
    override fun replaceAttributes(newAttributes: ItemList): PlainType = CapturedType(captureStatus, constructorRef, projection, newAttributes, nullable, projectionNotNull)
    override fun withNullability(isNullable: Boolean): PlainType = CapturedType(captureStatus, constructorRef, projection, attributes, isNullable)
    /**
     * The refined supertypes are computed lazily, and only when the old constructor had a
     * supertypes source. The original link points at the first constructor in the chain, so
     * repeated refines all lead back to the unrefined one. Capture status, projection, attributes
     * and nullability are kept.
     */
    override fun refine(kotlinTypeRefiner: Sentinel): CapturedType {
        val newConstructor = CapturedConstructor(
            constructorRef.projection.refine(kotlinTypeRefiner),
            if (constructorRef.supertypesSource != null) {
                { constructorRef.refinedSupertypes(kotlinTypeRefiner) }
            } else null,
            (constructorRef.original ?: constructorRef),
            constructorRef.typeParameter
        )
        return CapturedType(captureStatus, newConstructor, projection, attributes, nullable)
    }
}
