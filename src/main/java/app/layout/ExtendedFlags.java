/*
 * Subclass of LayoutFlags that passes its height and both fill flags to the parent constructor.
 */
package app.layout;

public final class ExtendedFlags extends LayoutFlags {

    public ExtendedFlags(int height, boolean fillWidth, boolean fillHeight) {
        super(height, fillWidth, fillHeight);
    }
}
