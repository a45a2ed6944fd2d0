/*
 * Lazily reads the orientation int of a stored Android Configuration, boxed as an Integer, each
 * time it is invoked.
 */
package app.scaffold;

import android.content.res.Configuration;

import kotlin.jvm.functions.Function0;

public final class OrientationGetter implements Function0 {
    public final int kind;
    public final Configuration configuration;

    public OrientationGetter(Configuration configuration, int i) {
        this.kind = i;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        // All three branches return configuration.orientation, so kind has no effect on the value
        // returned.
        return switch (this.kind) {
            case 0 -> Integer.valueOf(this.configuration.orientation);
            case 1 -> Integer.valueOf(this.configuration.orientation);
            default -> Integer.valueOf(this.configuration.orientation);
        };
    }
}
