/*
 * Two-value position type, with BOTTOM holding 0 and TOP holding 1, whose toString maps the stored
 * int back to a name.
 */
package messagelist;

public final class SlotPosition extends CacheEntry {
    public static final SlotPosition BOTTOM;
    public static final SlotPosition TOP;
    public final int position;

    static {
        BOTTOM = new SlotPosition(0);
        TOP = new SlotPosition(1);
    }

    public SlotPosition(int i) {
        this.position = i;
    }

    @Override
    public final String toString() {
        // Any position other than 0 prints TOP, including values outside 0 and 1.
        switch (this.position) {
            case 0:
                return "BOTTOM";
            default:
                return "TOP";
        }
    }
}
