/*
 * Interpolator that maps inputs strictly between 0 and 1 by interpolating between evenly spaced
 * lookup-table entries, and returns exactly 0 or 1 at or beyond the ends.
 */
package interpolation;

import common.HashUtils;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public LookupInterpolator(float[] table) {
        this.table = table;
        step = 1.0f / (table.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.table;
        // Capping at length minus 2 keeps index + 1 in range. Example: with 5 entries the step is
        // 0.25, and input 0.6 gives index 2 and fraction 0.4.
        int index = Math.min((int) (input * (table.length - 1)), table.length - 2);
        float d = step;
        float start = table[index];
        return HashUtils.lerp(table[index + 1], start, (input - (index * d)) / d, start);
    }
}
