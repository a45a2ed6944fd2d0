/*
 * Adapts a java.util.Random supplied by subclasses: nextLong2 calls random() on each draw and
 * returns its nextLong.
 */
package app.random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource {
    @Override
    public final long nextLong2() {
        return this.random().nextLong();
    }

    public abstract Random random();

    public RandomSourceBase() {
        super(0);
    }
}
