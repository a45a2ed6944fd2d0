/*
 * Suspension frame for TimelineLoader.loadDate. When resumed, h stores the value, ORs
 * Integer.MIN_VALUE into state to set its top bit, and re-enters loadDate with this same frame.
 * The date and helper fields live on the frame.
 */
package app.timeline;

import java.util.Date;

public final class DateContinuation extends iy.c_2 {
   public Object value;
   public Date date;
   public final TimelineLoader owner;
   public TimelineLoader helper;
   public int state;

   public DateContinuation(TimelineLoader loader, iy.c_2 continuation) {
      super(continuation);
      this.owner = loader;
   }

   @Override
   public final Object h(Object obj) {
      this.value = obj;
      this.state |= Integer.MIN_VALUE;
      return TimelineLoader.loadDate(this.owner, this);
   }
}
