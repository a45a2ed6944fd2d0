/*
 * Holds view and camera helpers. Two extensions tint a TextInputLayout icon, turning a stateful
 * tint list into one fixed color for the layout's and the icon's combined drawable states. Another
 * sets focus, click and accessibility flags from the listeners present, and toScaleType maps
 * integer codes to scale types. simulateAddUseCases2 needs cameraUseCaseAdapterProvider assigned
 * first and does its updates under the new adapter's monitor.
 */
package app.chat.support

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import app.state2.CameraConfigDefaults
import app.state2.CameraInfoSource
import app.state2.ScreenHost
import app.state2.SessionRegistry
import app.state4.HolderState
import app.chat7.TaggedHolder
import camera.SplashState
import camera.UseCaseMode
import feature.FeatureGroup
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import device.DeviceOps
import java.util.Arrays

// Must be set before simulateAddUseCases2 is called.
var cameraUseCaseAdapterProvider: HolderState? = null

/**
 * Unlike applyIconTint, this always mutates the drawable. It also applies null or non-stateful
 * tint lists and an optional tint mode.
 */
fun TextInputLayout.applyIconTintMode(
    iconView: CheckableImageButton, tintList: ColorStateList?, tintMode: PorterDuff.Mode?,
) {
    var iconDrawable = iconView.drawable
    if (iconDrawable != null) {
        iconDrawable = iconDrawable.mutate()
        if (tintList != null && tintList.isStateful) {
            val layoutState = drawableState
            val iconState = iconView.drawableState
            // Layout states come first and icon states after. With 3 layout states and 2 icon
            // states the array has 5 entries, and the icon's sit at indices 3 and 4.
            val combinedState =
                Arrays.copyOf(layoutState, layoutState.size + iconState.size)
            System.arraycopy(
                iconState,
                0,
                combinedState,
                layoutState.size,
                iconState.size
            )
            // The stateful list is reduced to a single-color list for the current combined state,
            // so later state changes do not re-resolve it.
            iconDrawable.setTintList(
                ColorStateList.valueOf(
                    tintList.getColorForState(
                        combinedState,
                        tintList.getDefaultColor()
                    )
                )
            )
        } else {
            iconDrawable.setTintList(tintList)
        }
        if (tintMode != null) {
            iconDrawable.setTintMode(tintMode)
        }
    }
    // mutate() may return the same instance, so the drawable is set again only when it differs.
    if (iconView.getDrawable() !== iconDrawable) {
        iconView.setImageDrawable(iconDrawable)
    }
}

/**
 * Codes 0 to 3, 5 and 6 map explicitly. Code 4 and any other value, such as -1 or 7, fall back to
 * CENTER.
 */
fun toScaleType(scaleTypeCode: Int): ImageView.ScaleType {
    if (scaleTypeCode == 0) {
        return ImageView.ScaleType.FIT_XY
    }
    if (scaleTypeCode == 1) {
        return ImageView.ScaleType.FIT_START
    }
    if (scaleTypeCode == 2) {
        return ImageView.ScaleType.FIT_CENTER
    }
    if (scaleTypeCode == 3) {
        return ImageView.ScaleType.FIT_END
    }
    if (scaleTypeCode == 5) {
        return ImageView.ScaleType.CENTER_CROP
    }
    if (scaleTypeCode == 6) {
        return ImageView.ScaleType.CENTER_INSIDE
    }
    return ImageView.ScaleType.CENTER
}

fun TextInputLayout.applyIconTint(iconView: CheckableImageButton, tintList: ColorStateList?) {
    val iconDrawable = iconView.drawable
    // This acts only for a non-null drawable with a stateful tint list. Otherwise the icon is left
    // untouched, and no tint mode is ever applied.
    if (iconView.getDrawable() != null && tintList != null && tintList.isStateful()) {
        val layoutState = getDrawableState()
        val iconState = iconView.getDrawableState()
        val combinedState = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
        System.arraycopy(
            iconState,
            0,
            combinedState,
            layoutState.size,
            iconState.size
        )
        val color = tintList.getColorForState(combinedState, tintList.getDefaultColor())

        val mutatedDrawable = iconDrawable.mutate()
        mutatedDrawable.setTintList(ColorStateList.valueOf(color))
        iconView.setImageDrawable(mutatedDrawable)
    }
}

fun applyClickableState(iconView: CheckableImageButton, listenerLongClick: View.OnLongClickListener?) {
    val hasClickListener = iconView.hasOnClickListeners()
    var clickableLongAndAccessible = listenerLongClick != null
    // Example: a long-click listener without a click listener gives a focusable, long-clickable,
    // accessible icon that is neither clickable nor pressable.
    val accessible = hasClickListener || clickableLongAndAccessible
    iconView.setFocusable(accessible)
    iconView.setClickable(hasClickListener)
    iconView.setPressable(hasClickListener)
    iconView.setLongClickable(clickableLongAndAccessible)
    iconView.setImportantForAccessibility(if (accessible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)
}

/**
 * Builds a fresh use case adapter for the given camera and runs the session's use cases
 * through it together with the adapter's existing ones, without keeping the result.
 */
@Throws(k0.d_2::class)
fun simulateAddUseCases2(
    screenHost: ScreenHost,
    splashState: SplashState,
    featureGroup: FeatureGroup,
) {

    // This throws IllegalStateException when the provider has not been assigned.
    val adapterProvider = cameraUseCaseAdapterProvider
        ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")
    val currentCameraId = screenHost.cameraId

    // These casts, and those below, throw ClassCastException if the provider's slots hold other
    // types.
    val cameraInfo: g0.b0_2 = (adapterProvider
        .primary as CameraInfoSource).cameraInfoFor(currentCameraId)

    val cameraConfig = g0.c_2(
        cameraInfo.s(),
        CameraConfigDefaults.defaultConfig
    )

    val defaultMode = UseCaseMode.DEFAULT
    val proxy = k0.f_2(
        cameraInfo, null, cameraConfig, null, defaultMode, defaultMode, adapterProvider
            .secondary as DeviceOps, adapterProvider.quaternary
            as TaggedHolder, adapterProvider.tertiary as SessionRegistry
    )
    // The splash state's use cases and range are written under the same monitor as the later
    // update.
    synchronized(proxy.y0) { proxy.v0 = splashState.useCases }
    synchronized(proxy.y0) { proxy.w0 = splashState.range }
    val appUseCasesToAdd = splashState.appUseCasesToAdd
    a0.e_2.e("CameraUseCaseAdapter", "simulateAddUseCases: appUseCasesToAdd = $appUseCasesToAdd, featureGroup = $featureGroup")

    synchronized(proxy.y0) {
        val extendedConfig = proxy.x0
        proxy.X.t(extendedConfig)
        proxy.Y?.t(extendedConfig)

        // Existing use cases plus the ones to add
        val allUseCases = LinkedHashSet(proxy.s0)
        allUseCases.addAll(appUseCasesToAdd)
        // The value returned here is passed to k0.f_2.E in the finally block, so that call runs
        // even when the update throws.
        val state = k0.f_2.g(allUseCases, featureGroup)
        try {
            // The second argument is true only when proxy.Y is set. An IllegalArgumentException is
            // rethrown wrapped in k0.d_2, the declared exception type.
            proxy.k(allUseCases, (proxy.Y != null))
        } catch (e: IllegalArgumentException) {
            throw k0.d_2(e)
        } finally {
            k0.f_2.E(state)
        }
    }
}
