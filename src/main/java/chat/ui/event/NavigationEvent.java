package chat.ui.event;

/**
 * Abstract base for navigation events that implements NavigationTarget.
 */
public abstract class NavigationEvent implements NavigationTarget {
}
