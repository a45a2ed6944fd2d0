package chat.ui.event;

/**
 * Marker interface that extends NavigationTarget and adds no members.
 */
public interface ChannelNavigation extends NavigationTarget {
}
