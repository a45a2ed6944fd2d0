package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import be.facq.pro.R;

import view.ThemeWrapper;

/**
 * Static helpers that wrap a Context so views inflated with it pick up materialThemeOverlay, any
 * extra overlay styles and the view's own theme attribute.
 */
public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is the platform theme attribute and index 1 the app one. The reads below depend on
     * this order.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] materialOverlayAttrs = new int[]{R.attr.materialThemeOverlay};

    /**
     * Creates a {@link Context} with the {@code materialThemeOverlay} attribute applied if present.
     *
     * @param context      the {@link Context} to be wrapped
     * @param attrs        the attributes from {@link LayoutInflater} that may contain
     *                     {@code materialThemeOverlay} which will be read and applied
     * @param defStyleAttr An attribute in the current theme that contains a
     *                     reference to a style resource that supplies default values for
     *                     the view. Can be 0 to not look for defaults.
     * @param defStyleRes  A resource identifier of a style resource that
     *                     supplies default values for the view, used only if
     *                     defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                     to not look for defaults.
     * @return the wrapped {@link Context} with the {@code materialThemeOverlay} attribute applied if
     *     present
     */
    public static Context createThemeContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // An empty array means no extra overlay attributes. Only materialThemeOverlay and the
        // theme attributes are applied.
        return applyThemeOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    /**
     * Creates a {@link Context} with the {@code materialThemeOverlay} attribute and overlay attributes
     * applied if present.
     *
     * @param context        the {@link Context} to be wrapped
     * @param attrs          the attributes from {@link LayoutInflater} that may contain
     *                       {@code materialThemeOverlay} and overlay attributes which will be read and
     *                       applied
     * @param defStyleAttr   an attribute in the current theme that contains a
     *                       reference to a style resource that supplies default values for
     *                       the view. Can be 0 to not look for defaults.
     * @param defStyleRes    a resource identifier of a style resource that
     *                       supplies default values for the view, used only if
     *                       defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                       to not look for defaults.
     * @param overlayAttrs   an array of attributes to apply on top of any theme overlays
     *                       applied
     * @return the wrapped {@link Context} with the {@code materialThemeOverlay} and {@code overlayAttrs}
     *     attributes applied if present
     */
    public static Context applyThemeOverlays(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] overlayAttrs) {
        TypedArray overlayArray =
                context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was found in attrs, the default style or the current theme.
        int materialThemeOverlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Wrapping is skipped when there is no overlay, or when the context is already a
        // ThemeWrapper for this same overlay. This keeps repeated calls from nesting identical
        // wrappers.
        boolean shouldApplyThemeOverlay =
                materialThemeOverlayId != 0
                        && !(context instanceof ThemeWrapper
                        && ((ThemeWrapper) context).themeResId == materialThemeOverlayId);

        // The original context comes back unchanged, so neither overlayAttrs nor the theme
        // attributes get applied on this path.
        if (!shouldApplyThemeOverlay) {
            return context;
        }

        ThemeWrapper themeContext = new ThemeWrapper(context, materialThemeOverlayId);
        // One slot per requested attribute, left at 0 where the attribute is unset.
        int[] resources = new int[overlayAttrs.length];
        if (overlayAttrs.length > 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < overlayAttrs.length; i++) {
                resources[i] = a.getResourceId(i, 0);
            }
            a.recycle();
        }

        // Styles are applied in array order with force, so a later style overrides an earlier one
        // for the same attribute.
        for (int resourceId : resources) {
            if (resourceId != 0) {
                themeContext.getTheme().applyStyle(resourceId, /* force= */ true);
            }
        }

        // No default style is passed here, so only attrs and the current theme are consulted.
        TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int resource = themeArray.getResourceId(0, 0);
        int fallbackResource = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // The platform attribute wins: if both are set, only android:theme is applied.
        int theme = (resource != 0) ? resource : fallbackResource;

        // Apply the theme to the theme wrapper before returning.
        if (theme != 0) {
            // This is applied last, so the view's theme overrides values from the overlays above.
            themeContext.getTheme().applyStyle(theme, /* force= */ true);
        }

        return themeContext;
    }

}
