/*
 * Draws values in 0..999 on top of an abstract 64-bit nextLong2. The static block picks one shared
 * SOURCE: RandomProvider when RuntimeInfo.version is known and below 34, otherwise
 * PlatformRandomSource, which includes a null version.
 */
package app.random;

import randomimpl.PlatformRandomSource;

import runtime.RuntimeInfo;

public abstract class RandomSource {
    public static final RandomSourceBase SOURCE;

    public RandomSource() {
    }

    public long nextDefault() {
        return this.nextBelowThousand();
    }

    // Draws until the value falls outside the biased tail, then reduces it modulo 1000.
    public long nextBelowThousand() {
        long seed2;
        do {
            seed2 = this.nextLong2() >>> 1;
        } while (seed2 - seed2 % 1000L + 999L < 0L);

        // The unsigned shift makes seed2 range from 0 to Long.MAX_VALUE. Long.MAX_VALUE ends in
        // 807, so its block start plus 999 overflows negative and is redrawn, which means every
        // accepted value lies in a full block of 1000.
        return seed2 % 1000L;
    }

    public abstract long nextLong2();

    public RandomSource(int marker) {
    }

    static {
        RandomSourceBase source;
        Integer version = RuntimeInfo.version;
        if (version != null && version < 34) {
            source = new RandomProvider();
        } else {
            source = new PlatformRandomSource();
        }

        SOURCE = source;
    }
}
