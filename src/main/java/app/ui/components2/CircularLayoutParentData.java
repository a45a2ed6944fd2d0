/*
 * A value with a fixed 45.0 angle: every instance equals every other, all share
 * Float.hashCode(45.0f), and all print the same text.
 */
package app.ui.components2;

public final class CircularLayoutParentData {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CircularLayoutParentData && Float.compare(45.0f, 45.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(45.0f);
    }

    @Override
    public final String toString() {
        return "CircularLayoutParentData(angle=45.0)";
    }
}
