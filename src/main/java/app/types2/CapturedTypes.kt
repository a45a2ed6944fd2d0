/*
 * Approximates types by turning captured projection constructors into CapturedType and by making
 * intersection components nullable. approximateType applies this to plain types, to both bounds of
 * flexible types, and recursively to any enhancement.
 */
package app.types2

import app.shared.TypeHelpers
import app.types.BaseType
import app.types.BoundedType
import app.types.IntersectionConstructor
import app.types.PlainType
import app.types.RouteResolver
import app.types.TypeTransform
import app.types.VarianceKind
import app.types.inference.CapturedProjectionConstructor
import app.types.model.CaptureMode
import app.types.model.TypeMarker

object CapturedTypes {
    fun approximateType(type: TypeMarker): RouteResolver {
        // A type that is not a BaseType throws IllegalArgumentException.
        require(type is BaseType)

        val flexible = type.unwrap()

        val approximateKotlinType = when (flexible) {
            is PlainType -> approximateCapturedTypes(flexible)
            is BoundedType -> {
                val lower = flexible.lowerBound
                val upper = flexible.upperBound

                val approximatedLower = approximateCapturedTypes(lower)
                val approximatedUpper = approximateCapturedTypes(upper)

                // The identity checks keep the original flexible instance when neither bound
                // changed. A new flexible type is built only when at least one bound was replaced.
                if (approximatedLower !== lower || approximatedUpper !== upper)
                    TypeTransform.flexibleType(approximatedLower, approximatedUpper)
                else flexible
            }
        }

        // This is null when the type has no enhancement.
        val approximatedType = TypeTransform.enhancementOf(flexible)?.let(::approximateType)

        return TypeTransform.withEnhancement(approximateKotlinType, approximatedType)
    }

    fun approximateCapturedTypes(type: PlainType): PlainType =
        when (val constructor = type.typeConstructor()) {
            is CapturedProjectionConstructor -> {
                val typeArgument = constructor.projection
                // The projection's type is kept only for an IN_VARIANCE argument. Any other
                // variance gives a null projection.
                val originalTypeProjection = typeArgument.takeIf { it.projectionKind() == VarianceKind.IN_VARIANCE }
                val projection = originalTypeProjection?.type()?.unwrap()

                // The new constructor is cached on the captured constructor. It is built once with
                // supertypes unwrapped at that moment, and every later approximation of the same
                // constructor reuses it.
                if (constructor.newConstructor == null) {
                    val supertypes = constructor.supertypes.map { it.unwrap() }
                    constructor.newConstructor = CapturedConstructor(
                        typeArgument,
                        { supertypes },
                        null
                    )
                }

                val newConstructor = constructor.newConstructor!!

                // The result always has FOR_SUBTYPING status and keeps the source type's
                // attributes and nullability.
                CapturedType(
                    CaptureMode.FOR_SUBTYPING,
                    newConstructor,
                    projection,
                    type.attributes,
                    type.nullable
                )
            }

            is IntersectionConstructor -> if (type.nullable) {
                // A new constructor is only built when there were components to make nullable.
                var changed = false
                // An empty intersection leaves changed false, so the original constructor is
                // reused. Any component sets it to true.
                val newSupertypes = constructor.intersectedTypes.map {
                    changed = true
                    TypeHelpers.makeNullable(it)
                }
                val newConstructor = if (changed) {
                    // The alternative, when present, is made nullable as well. Intersections that
                    // are not nullable are returned unchanged.
                    val alternative = constructor.alternative?.let { TypeHelpers.makeNullable(it) }
                    IntersectionConstructor(LinkedHashSet(newSupertypes)).also { it.alternative = alternative }
                } else null
                (newConstructor ?: constructor).createType()
            } else type

            else -> type
        }
}
