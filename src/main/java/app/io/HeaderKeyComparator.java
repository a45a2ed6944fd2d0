/*
 * Sorts map entries by their String keys through StringUtils.compareKeys. Any element that is not
 * a Map.Entry with a String key fails a cast.
 */
package app.io;

import app.chat.support.StringUtils;
import java.util.Comparator;
import java.util.Map;

public final class HeaderKeyComparator implements Comparator {
   public final int compare(Object first, Object second) {
      return StringUtils.compareKeys((String)((Map.Entry)first).getKey(), (String)((Map.Entry)second).getKey());
   }
}
