package chat.ui.event;

/**
 * Confirmation click whose single boolean sets its identity. Two instances are equal only when
 * clearHistory matches.
 */
public final class HideChannelConfirmationClick implements ConfirmationClick {
   public final boolean clearHistory;

   public HideChannelConfirmationClick(boolean clearHistory) {
      this.clearHistory = clearHistory;
   }

   public String toString() {
      return "HideChannelConfirmationClick(clearHistory=" + this.clearHistory + ')';
   }

   public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so equal clicks share a hash.
      return Boolean.hashCode(this.clearHistory);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HideChannelConfirmationClick)) {
         return false;
      } else {
         HideChannelConfirmationClick click = (HideChannelConfirmationClick)other;
         return this.clearHistory == click.clearHistory;
      }
   }
}
