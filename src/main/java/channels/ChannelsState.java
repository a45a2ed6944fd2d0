/*
 * Fixed ChannelsStateData values identified by an int code, with three shared instances for codes
 * 0, 1 and 2.
 */
package channels;

public final class ChannelsState extends ChannelsStateData {
   public static final ChannelsState LOADING = new ChannelsState(0);
   public static final ChannelsState NO_QUERY_ACTIVE = new ChannelsState(1);
   public static final ChannelsState OFFLINE_NO_RESULTS = new ChannelsState(2);
   public final int code;

   public ChannelsState(int code) {
      this.code = code;
   }

   @Override
   public final String toString() {
      // Any code other than 0 or 1, including a negative one, prints as OfflineNoResults.
      switch(this.code) {
      case 0:
         return "ChannelsStateData.Loading";
      case 1:
         return "ChannelsStateData.NoQueryActive";
      default:
         return "ChannelsStateData.OfflineNoResults";
      }
   }
}
