/*
 * Holds small logging and duration-formatting helpers plus type-projection helpers.
 * wrapTypeProjection decides per projection whether it is returned as is, rewrapped, or turned
 * into a captured type. approximateTypeProjection applies that decision pairwise to a captured
 * projection's types and type parameters.
 */
package app.chat.support

import captured.CapturedType
import captured.CapturedTypeConstructor
import captured.TypeCapturedProjection
import concurrent.Atom
import concurrent.Tag
import descriptors.TypeParameterRef
import storage.StorageManager
import types.CapturedProjection
import types.CapturedProjectionLike
import types.LazyType
import types.LazyTypeProjection
import types.ProjectionKind
import types.TypeAttributes
import types.TypeProjection
import java.util.logging.Logger

/**
 * Logs at FINE level; padEnd only lengthens text to 22 characters and never cuts longer text.
 */
internal fun Logger.logFormatted(atom: Atom, tag: Tag, text: String) {
    val padded = text.padEnd(22)
    fine("${tag.inner} $padded: ${atom.mark}")
}

/**
 * A null parameter or an invariant projection comes back unchanged. A variance that matches the
 * projection's kind keeps the type; any other variance turns the projection into a CapturedType.
 */
fun wrapTypeProjection(projection: TypeProjection, parameter: TypeParameterRef?): TypeProjection {
    if (parameter == null) return projection
    if (projection.kind == ProjectionKind.INVARIANT) return projection
    if (parameter.variance == projection.kind) {
        // For lazy projections the type is passed as a lambda instead of being read here.
        return if (projection.isLazy) {
            LazyTypeProjection(LazyType(StorageManager.NO_LOCKS) { projection.type })
        } else {
            LazyTypeProjection(projection.type)
        }
    } else {
        return LazyTypeProjection(
            CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes.Empty)
        )
    }
}

// Takes nanoseconds and rounds to the nearest s, ms or µs, right-aligned to six characters.
internal fun formatDuration(duration: Long): String {
    // Thresholds sit at 999_500 so values that would round to 1000 move up a unit. For example,
    // 1_234_567 gives (1_234_567 + 500_000) / 1_000_000 = 1, shown as "1 ms". Negative branches
    // subtract so rounding goes away from zero: -1_500 becomes -2 µs.
    val str = when {
        duration <= -999_500_000 -> "${(duration - 500_000_000) / 1_000_000_000} s "
        duration <= -999_500 -> "${(duration - 500_000) / 1_000_000} ms"
        duration <= 0 -> "${(duration - 500) / 1_000} \u00b5s"
        duration < 999_500 -> "${(duration + 500) / 1_000} \u00b5s"
        duration < 999_500_000 -> "${(duration + 500_000) / 1_000_000} ms"
        else -> "${(duration + 500_000_000) / 1_000_000_000} s "
    }
    // %6s pads on the left only, so longer strings are not cut.
    return String.format("%6s", str)
}

/**
 * zip stops at the shorter of types and typeParameters, so surplus entries on either side are
 * dropped.
 */
fun approximateTypeProjection(projection: CapturedProjectionLike): CapturedProjectionLike {
    return when (projection) {
        is CapturedProjection -> {
            val types = projection.types
            val typeParameters = projection.typeParameters
            CapturedProjection(
                projection.typeParameters,
                types.zip(typeParameters).map { (type, tp) -> wrapTypeProjection(type, tp) }.toTypedArray(),
                approximateDepth = true
            )
        }
        else -> TypeCapturedProjection(projection, 0)
    }
}
