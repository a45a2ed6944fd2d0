package chat.ui.event;

/**
 * Navigation event with no fields. equals treats every instance as equal.
 */
public final class NavigateToDraftChannel extends NavigationEvent {
   public String toString() {
      return "NavigateToDraftChannel(memberId=null)";
   }

   public int hashCode() {
      throw null;
   }

   public boolean equals(Object other) {
      return this == other || other instanceof NavigateToDraftChannel;
   }
}
