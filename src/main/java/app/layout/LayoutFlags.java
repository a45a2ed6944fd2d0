/*
 * Holds two fill flags and rejects construction when both are set.
 */
package app.layout;

public class LayoutFlags {

    /**
     * DEFAULT fills neither axis, so it passes the check below.
     */
    public static final ExtendedFlags DEFAULT = new ExtendedFlags(-1, false, false);

    public final boolean fillWidth;
    public final boolean fillHeight;

    public LayoutFlags(int value, boolean fillWidth, boolean fillHeight) {
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;

        // Both fill modes at once are not allowed
        if (this.fillWidth && this.fillHeight) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    static {
        // Three instances are built during class initialization. Each sets at most one fill flag,
        // so none of them throws and the class loads.
        new LayoutFlags(-1, true, false);
        new LayoutFlags(76, false, true);
        new LayoutFlags(64, false, true);
    }
}
