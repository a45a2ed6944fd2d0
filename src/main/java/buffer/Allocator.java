/*
 * Tracks how many slots of a fixed 100-entry array are in use and clears the tail when the current
 * index moves backward. Only a decrease through setCurrent calls trim, which keeps slots below the
 * boundary and nulls the rest.
 */
package buffer;

import java.util.Arrays;

import numeric.MathUtils;

public final class Allocator {

    public final int budget;
    public int current;
    public final boolean enabled;
    public int reserved;
    public Slot[] slots;
    public int used;

    public Allocator() {
        enabled = true;
        budget = 65536;
        used = 0;
        Slot[] slots = new Slot[100];
        this.slots = slots;
    }

    public final synchronized void setCurrent(int index) {
        boolean shouldTrim = index < current;
        current = index;

        if (shouldTrim) {
            trim();
        }
    }

    public final synchronized void trim() {
        int clampedCurrent = MathUtils.min(current, budget);
        // The boundary is current capped via budget, minus reserved, floored at zero. Example:
        // current 10, reserved 4 and used 8 give boundary 6, so slots 6 and 7 are cleared and used
        // becomes 6.
        int trimBoundary = Math.max(0, clampedCurrent - reserved);
        if (trimBoundary >= used) {
            return;
        }
        Arrays.fill(slots, trimBoundary, used, (Object) null);
        used = trimBoundary;
    }
}
