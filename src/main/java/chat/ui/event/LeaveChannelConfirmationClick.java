package chat.ui.event;

/**
 * Confirmation click with no state, so every instance equals every other.
 */
public final class LeaveChannelConfirmationClick implements ConfirmationClick {
   public String toString() {
      return "LeaveChannelConfirmationClick(quitMessage=null)";
   }

   public int hashCode() {
      // A constant hash agrees with equals, which treats all instances as the same.
      return 0;
   }

   public boolean equals(Object other) {
      return this == other || other instanceof LeaveChannelConfirmationClick;
   }
}
