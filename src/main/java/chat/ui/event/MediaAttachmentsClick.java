package chat.ui.event;

/**
 * Confirmation click with no state and a shared INSTANCE. Any instance still equals any other
 * instance.
 */
public final class MediaAttachmentsClick implements ConfirmationClick {
   public static final MediaAttachmentsClick INSTANCE = new MediaAttachmentsClick();

   public String toString() {
      return "MediaAttachmentsClick";
   }

   public int hashCode() {
      // A constant hash is consistent because equals puts all instances in one class.
      return -450799909;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MediaAttachmentsClick) ? false : true;
      }
   }
}
