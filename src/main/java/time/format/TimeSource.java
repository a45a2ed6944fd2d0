package time.format;

import ry.Function0;

public interface TimeSource extends Function0 {
    /**
     * Interface constant, implicitly static final and shared by every implementation.
     */
    TimeSourceCompanion Companion = TimeSourceCompanion.INSTANCE;
}
