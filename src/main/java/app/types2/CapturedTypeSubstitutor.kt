/*
 * Transforms a type by converting it to a record, substituting it invariantly with the given
 * Substitutor, and converting the result back to a simple marker.
 */
package app.types2

import app.types.CheckerState
import app.types.Substitutor
import app.types.TypeTransform
import app.types.VarianceKind
import app.types.model.SimpleMarker
import app.types.model.TypeMarker

class CapturedTypeSubstitutor(
    private val typeContext: TypeContext,
    private val typeApprox: Substitutor
) : TypeTransform() {
    /**
     * If fetchSignature yields null, the !! throws NullPointerException.
     */
    override fun transformType(state: CheckerState, type: TypeMarker): SimpleMarker = typeContext
        .fetchSignature(typeApprox.substitute(typeContext.obtainRecord(type), VarianceKind.INVARIANT))!!
}
