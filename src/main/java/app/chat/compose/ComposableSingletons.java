package app.chat.compose;

import app.compose.lambda.ScreenContent;

/**
 * Singleton class that holds pre-composed lambda instances
 */
public abstract class ComposableSingletons {

    /**
     * Composable lambda wrapping CommandItemRenderer.DEFAULT_RENDERER.
     */
    public static final ScreenContent lambdaWithTopBar =
            new ScreenContent(CommandItemRenderer.DEFAULT_RENDERER, false, 838690989);

    /**
     * Composable lambda wrapping CommandItemRenderer.COMPACT_RENDERER.
     */
    public static final ScreenContent lambdaWithBottomBar =
            new ScreenContent(CommandItemRenderer.COMPACT_RENDERER, false, 1306254832);
}
