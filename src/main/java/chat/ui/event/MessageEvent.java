package chat.ui.event;

/**
 * Abstract base for message events that implements SplashController.
 */
public abstract class MessageEvent implements SplashController {
}
