/*
 * Renders one stored attachment through PreviewContents.attachmentContent with the constant
 * changed value t2.h_2.L(1). The composer comes from invoke's first argument. Either value of kind
 * leads to that same call.
 */
package app.chat.ui6;

import app.chat4.PreviewContents;

import io.getstream.chat.android.models.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AttachmentContent implements Function2 {
   public final int kind;
   public final Attachment attachment;

   public AttachmentContent(Attachment attachment, int changedFlags, int kind) {
      this.kind = kind;
      this.attachment = attachment;
   }

   @Override
   public final Object invoke(Object res, Object other) {
      ((Integer)other).getClass();
      // Both branches cast res to t2.q_2, so any argument that is not a t2.q_2 fails with
      // ClassCastException.
      switch(kind) {
         case 0:
            PreviewContents.attachmentContent(attachment, (t2.q_2)res, t2.h_2.L(1));
            break;
         default:
            t2.q_2 composer = (t2.q_2)res;
            PreviewContents.attachmentContent(attachment, composer, t2.h_2.L(1));
      }

      return Unit.INSTANCE;
   }
}
