package app.chat.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the composable lambda that renders InstantCommandsHeader with a null modifier.
 */
public abstract class ComposableHolder {

    /**
     * Wraps the shared NullContentLambda.INSTANCE, so every use renders the same null-modifier
     * header.
     */
    public static final ComposableLambdaImpl lambdaWithDefaults =
            new ComposableLambdaImpl(1052722464, false, NullContentLambda.INSTANCE);
}
