/*
 * ConnectionState3 value that carries a stream Error and is compared and hashed by that error
 * alone.
 */
package chat.connection;

import io.getstream.result.Error;

public final class ErrorState extends ConnectionState3 {

    public final Error streamError;

    public ErrorState(Error streamError) {
        this.streamError = streamError;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise it equals only another ErrorState with an equal
        // error, and a null streamError makes both equals and hashCode throw.
        if (this != other) {
            return (other instanceof ErrorState) && this.streamError.equals(((ErrorState) other).streamError);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.streamError.hashCode();
    }

    @Override
    public String toString() {
        return "Error(streamError=" + this.streamError + ")";
    }
}
