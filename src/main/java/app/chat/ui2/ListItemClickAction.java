/*
 * Binds a callback to the element at one fixed index of a list, so the selection can be fired as a
 * no-argument Function0.
 */
package app.chat.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemClickAction implements Function0 {
   public final Function1 callback;
   public final int index;
   public final List items;
   public final int kind;

   /**
    * index is not checked here. items.get(index) throws when invoke runs if the index is out of
    * range, for example index 3 with a two-element list.
    */
   public ListItemClickAction(Function1 callback, List items, int index, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.items = items;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // both kinds pass the selected item to the callback
      switch (this.kind) {
         case 0:
            this.callback.invoke(this.items.get(this.index));
            return Unit.INSTANCE;
         default:
            this.callback.invoke(this.items.get(this.index));
            return Unit.INSTANCE;
      }
   }
}
