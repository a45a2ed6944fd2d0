/*
 * Forwards draws to the single static RandomSource.SOURCE, so all instances share that generator
 * and keep no state of their own.
 */
package app.random;

import java.io.Serializable;

public final class SecureRandomSource extends RandomSource implements Serializable {
    @Override
    public final long nextDefault() {
        throw null;
    }

    @Override
    public final long nextLong2() {
        return RandomSource.SOURCE.nextLong2();
    }

    @Override
    public final long nextBelowThousand() {
        return RandomSource.SOURCE.nextBelowThousand();
    }
}
