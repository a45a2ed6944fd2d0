/*
 * UiText that names a resource by id. Equality, hashing and the text form all depend only on
 * resId.
 */
package app.topbar;

public final class StringRes extends UiText {
    public final int resId;

    public StringRes(int resId) {
        this.resId = resId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringRes) {
            return this.resId == ((StringRes) obj).resId;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    /**
     * The text form shows the raw id, not the resolved string: new StringRes(42) prints
     * "StringRes(id=42)".
     */
    public final String toString() {
        return "StringRes(id=" + this.resId + ")";
    }
}
