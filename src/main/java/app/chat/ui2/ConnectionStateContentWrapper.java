/*
 * Holds one set of arguments for ChatContents.showConnectionState and replays them as a Kotlin
 * Function2 over a composer and an int. The constructor copies all sixteen values into final
 * fields. Each call of invoke passes those fields to showConnectionState together with the
 * composer it receives. The generic invoke casts its two arguments and returns Unit.INSTANCE, so
 * the object can be handed to any code that expects a Function2.
 */
package app.chat.ui2;

import app.chat4.ChatContents;

import io.getstream.chat.android.models.ConnectionState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionStateContentWrapper implements Function2 {
   public final float alpha;
   public final long startTime;
   public final long endTime;
   public final MediaGalleryConfig content;
   public final ry.q_2 onAction1;
   public final ry.q_2 onAction2;
   public final ry.q_2 onAction3;
   public final int pageCount;
   public final int pageIndex;
   public final ConnectionState connectionState;
   public final int changedFlags;
   public final boolean isOnline;
   public final Function1 onItemClick;
   public final Function1 onItemLongClick;
   public final h3.q_2 modifier;
   public final List items;

   public ConnectionStateContentWrapper(List items, int pageIndex, int pageCount, ConnectionState connectionState, boolean isOnline, Function1 onItemClick, Function1 onItemLongClick, h3.q_2 modifier, float alpha, long startTime, long endTime, MediaGalleryConfig content, ry.q_2 onAction1, ry.q_2 onAction2, ry.q_2 onAction3, int changedFlags) {
      this.items = items;
      this.pageIndex = pageIndex;
      this.pageCount = pageCount;
      this.connectionState = connectionState;
      this.isOnline = isOnline;
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
      this.modifier = modifier;
      this.alpha = alpha;
      this.startTime = startTime;
      this.endTime = endTime;
      this.content = content;
      this.onAction1 = onAction1;
      this.onAction2 = onAction2;
      this.onAction3 = onAction3;
      this.changedFlags = changedFlags;
   }

   public final void invoke(t2.q_2 composer, int changed) {
      // The incoming changed value is not used. The int passed on is t2.h_2.L applied to
      // changedFlags with bit 0 set, so changedFlags 4 gives L(5).
      changed = t2.h_2.L(this.changedFlags | 1);
      // Fields are passed by position, and several share a type (three ry.q_2 actions, two
      // Function1 handlers, two longs). Reordering them here would still compile but would bind
      // values to the wrong parameters.
      ChatContents.showConnectionState(this.items, this.pageIndex, this.pageCount, this.connectionState, this.isOnline, this.onItemClick, this.onItemLongClick, this.modifier, this.alpha, this.startTime, this.endTime, this.content, this.onAction1, this.onAction2, this.onAction3, composer, changed);
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Throws ClassCastException if the first argument is not a t2.q_2 or the second is not a
      // Number.
      this.invoke((t2.q_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
