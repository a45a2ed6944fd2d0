package error;

import com.google.android.gms.common.internal.Preconditions;

// Exception carrying an error code.
public final class CodedException extends Exception{

    // Error code.
    public final int code;

    // Constructs a generic coded exception.
    public CodedException(String message, int code){
        // The message goes through Checks.checkNotEmpty before it reaches Exception.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    // Constructs a generic coded exception from a generic one, with code 13.
    public CodedException(String message, Exception source){
        // Wrapped exceptions always get code 13, and the source is kept as the cause.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), source);
        code = 13;
    }
}
