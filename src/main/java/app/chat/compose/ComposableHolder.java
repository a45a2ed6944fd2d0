package app.chat.compose;

import app.compose.lambda.ScreenContent;

/**
 * Holds the composable lambda that renders InstantCommandsHeader with a null modifier.
 */
public abstract class ComposableHolder {

    /**
     * Wraps the shared NullContentLambda.INSTANCE, so every use renders the same null-modifier
     * header.
     */
    public static final ScreenContent lambdaWithDefaults =
            new ScreenContent(NullContentLambda.INSTANCE, false, 1052722464);
}
