/*
 * Provides image sizing helpers. packBounds picks a target size from the resolution scale or the
 * requested size, caps it at pixel limits and packs both sides into one Long. resolveDimension
 * turns an undefined dimension into Int.MIN_VALUE for FILL or Int.MAX_VALUE for FIT. computeScale
 * gives the per-axis ratio chosen by the content scale. analyzeUiControls renders a SyncState as a
 * debug string.
 */
package app.chat4

import coil.size.Dimension.Pixels
import coil.size.Scale
import coil.size.Dimension
import coil.size.Size
import sync.SyncState
import kotlin.math.max
import kotlin.math.min

internal fun packBounds(
    requestedWidth: Int,
    requestedHeight: Int,
    resolutionScale: Size,
    contentScale: Scale,
    maxBounds: Size,
): Long {
    var width: Int
    var height: Int
    // Size.ORIGINAL means no resolution scale, so the requested width and height are used
    // unchanged.
    if (resolutionScale != Size.ORIGINAL) {
        width = resolutionScale.width.resolveDimension(contentScale)
        height = resolutionScale.height.resolveDimension(contentScale)
    } else {
        width = requestedWidth
        height = requestedHeight
    }
    val maxSizeHeight = maxBounds.height
    val maxSizeWidth = maxBounds.width
    // The sentinels are skipped so an undefined side stays undefined instead of being clamped. For
    // example, width 4000 with a Pixels(2048) limit becomes 2048.
    if (maxSizeWidth is Pixels && width != Int.MIN_VALUE && width != Int.MAX_VALUE && width > maxSizeWidth.px) {
        width = maxSizeWidth.px
    }
    if (maxSizeHeight is Pixels && height != Int.MIN_VALUE && height != Int.MAX_VALUE && height > maxSizeHeight.px) {
        height = maxSizeHeight.px
    }
    // Width goes in the high 32 bits and height in the low 32. The mask stops a negative height,
    // such as the Int.MIN_VALUE sentinel, from sign-extending over the width bits. For example,
    // 100×50 packs to (100 shl 32) or 50.
    return (width.toLong() shl 32) or (height.toLong() and 4294967295L)
}

internal fun SyncState.analyzeUiControls(): String {
    val sb = StringBuilder("SyncState(userId='")
    sb.append(userId)
    sb.append("', activeChannelIds.size=")
    // Only the count of active channels is printed, not their ids.
    sb.append(activeChannelIds.size)
    sb.append(", lastSyncedAt=")
    sb.append(lastSyncedAt)
    sb.append(", rawLastSyncedAt=")
    sb.append(rawLastSyncedAt)
    sb.append(", markedAllReadAt=")
    sb.append(markedAllReadAt)
    sb.append(")")
    return sb.toString()
}

private fun Dimension.resolveDimension(contentScale: Scale): Int = when (this) {
    is Pixels -> this.px
    else -> when (contentScale) {
        Scale.FILL -> Integer.MIN_VALUE
        Scale.FIT -> Integer.MAX_VALUE
    }
}

/**
 * Each axis ratio is i3/i1 and i4/i2. FILL takes the larger ratio and FIT the smaller. For
 * example, 100×200 to 50×50 gives 0.5 and 0.25, so FILL returns 0.5 and FIT returns 0.25. A zero
 * divisor yields infinity or NaN, not an exception.
 */
internal fun computeScale(
    i1: Int,
    i2: Int,
    i3: Int,
    i4: Int,
    contentScale: Scale
): Double {
    val scaleX = i3.toDouble() / i1.toDouble()
    val scaleY = i4.toDouble() / i2.toDouble()
    return when (contentScale) {
        Scale.FILL -> max(scaleX, scaleY)
        Scale.FIT -> min(scaleX, scaleY)
    }
}
