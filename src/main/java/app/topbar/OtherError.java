/*
 * Error variant carrying a StringText message. Two instances are equal exactly when their messages
 * are equal.
 */
package app.topbar;

public final class OtherError extends ErrorBase {
    public final StringText message;

    public OtherError(StringText message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OtherError) {
                if (!this.message.equals(((OtherError) obj).message)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the message's text is hashed, so messages that are equal must also have equal text for
     * the equals and hashCode contract to hold.
     */
    public final int hashCode() {
        return this.message.getText().hashCode();
    }

    public final String toString() {
        return "OtherError(message=" + this.message + ")";
    }
}
