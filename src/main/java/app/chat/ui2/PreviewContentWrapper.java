/*
 * Captures arguments for ChatContents.showPreview and replays them as a Function2 over a composer
 * and an int. The constructor stores eighteen of its nineteen parameters; the last int, changed,
 * is kept in no field. invoke forwards the stored values in a fixed order, adding the composer it
 * is given and a derived int.
 */
package app.chat.ui2;

import app.chat.viewmodel.ChatViewModel;

import app.chat4.ChatContents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PreviewContentWrapper implements Function2 {
   /**
    * Despite its name, this field holds the ChatViewModel passed first to showPreview; the
    * composer comes in through invoke.
    */
   public final ChatViewModel composer;
   public final MediaGalleryConfig content;
   public final ry.r_2 onClose;
   public final ry.r_2 onDelete;
   public final Function0 onDismiss;
   public final Function0 onDownload;
   public final Function1 onItemClick;
   public final Function1 onItemLongClick;
   public final ry.r_2 onPageChange;
   public final Function0 onRetry;
   public final Function0 onShare;
   public final Function0 onBack;
   public final h3.q_2 modifier;
   public final Function1 onAttach;
   public final Function1 onSelect;
   public final Function2 onSend;
   /**
    * This is a ry.t_2 passed in the sixteenth position of showPreview, not an int bit set like
    * changedFlags in the other wrappers.
    */
   public final ry.t_2 changedFlags;
   public final int stateId;

   public PreviewContentWrapper(ChatViewModel composer, int stateId, Function0 onDismiss, Function2 onSend, Function1 onAttach, Function1 onSelect, h3.q_2 modifier, MediaGalleryConfig content, Function0 onBack, Function1 onItemClick, Function1 onItemLongClick, Function0 onRetry, Function0 onShare, Function0 onDownload, ry.r_2 onDelete, ry.t_2 changedFlags, ry.r_2 onPageChange, ry.r_2 onClose, int changed) {
      this.composer = composer;
      this.stateId = stateId;
      this.onDismiss = onDismiss;
      this.onSend = onSend;
      this.onAttach = onAttach;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.content = content;
      this.onBack = onBack;
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
      this.onRetry = onRetry;
      this.onShare = onShare;
      this.onDownload = onDownload;
      this.onDelete = onDelete;
      this.changedFlags = changedFlags;
      this.onPageChange = onPageChange;
      this.onClose = onClose;
   }

   public final void invoke(t2.q_2 currentComposer, int changed) {
      // The incoming changed value is replaced by t2.h_2.L(1), which does not depend on any field.
      changed = t2.h_2.L(1);
      // Arguments go by position, and many share a type: Function0 for onDismiss, onBack, onRetry,
      // onShare and onDownload, and ry.r_2 for onDelete, onPageChange and onClose. Reordering them
      // here compiles but binds callbacks to the wrong slots.
      ChatContents.showPreview(this.composer, this.stateId, this.onDismiss, this.onSend, this.onAttach, this.onSelect, this.modifier, this.content, this.onBack, this.onItemClick, this.onItemLongClick, this.onRetry, this.onShare, this.onDownload, this.onDelete, this.changedFlags, this.onPageChange, this.onClose, currentComposer, changed);
   }

   @Override
   public final Object invoke(Object currentComposer, Object changed) {
      this.invoke((t2.q_2)currentComposer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
