/*
 * Value holder for four flags that say whether the file, media, capture and poll buttons are
 * allowed. It provides field-by-field equality, a matching hash and a readable string.
 */
package app.attachments;

public final class ButtonsConfig {
    public final boolean captureAllowed;
    public final boolean filesAllowed;
    public final boolean mediaAllowed;
    public final boolean pollAllowed;

    /**
     * Argument order is files, media, capture, poll, which differs from the field declaration
     * order, so callers must pass values in this order.
     */
    public ButtonsConfig(boolean filesAllowed, boolean mediaAllowed, boolean captureAllowed, boolean pollAllowed) {
        this.filesAllowed = filesAllowed;
        this.mediaAllowed = mediaAllowed;
        this.captureAllowed = captureAllowed;
        this.pollAllowed = pollAllowed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ButtonsConfig)) {
            return false;
        }

        ButtonsConfig config = (ButtonsConfig) object;
        if (this.filesAllowed != config.filesAllowed) {
            return false;
        }
        if (this.mediaAllowed != config.mediaAllowed) {
            return false;
        }

        if (this.captureAllowed != config.captureAllowed) {
            return false;
        }

        // Once the first three flags match, pollAllowed alone decides the result.
        return this.pollAllowed == config.pollAllowed;
    }

    @Override
    public final int hashCode() {
        // Only the four flags feed the hash, so configs that are equal also hash equally.
        // Boolean.hashCode gives 1231 for true and 1237 for false. The filesAllowed hash is
        // multiplied by 31 before mediaAllowed is mixed in through a0.t_2.i.
        int hashCode = Boolean.hashCode(this.filesAllowed);
        int combined = a0.t_2.i(hashCode * 31, 31, this.mediaAllowed);

        // captureAllowed is mixed in the same way, and pollAllowed's hash is added last without a
        // multiplier.
        return Boolean.hashCode(this.pollAllowed) + a0.t_2.i(combined, 31, this.captureAllowed);
    }

    @Override
    public final String toString() {
        boolean files = this.filesAllowed;
        boolean media = this.mediaAllowed;
        boolean capture = this.captureAllowed;
        boolean poll = this.pollAllowed;
        StringBuilder sb = new StringBuilder();
        sb.append("ButtonsConfig(filesAllowed=");
        sb.append(files);
        sb.append(", mediaAllowed=");
        sb.append(media);
        sb.append(", captureAllowed=");
        sb.append(capture);
        sb.append(", pollAllowed=");
        sb.append(poll);
        sb.append(")");
        return sb.toString();
    }
}
