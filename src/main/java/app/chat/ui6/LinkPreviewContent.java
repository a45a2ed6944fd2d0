/*
 * Wraps a PreviewContents.linkPreview call as a Function2 that takes a composer and an Integer.
 * invoke casts the first argument to t2.q_2 and passes the stored modifier and preview. It also
 * passes changedFlags with bit 0 set, converted by t2.h_2.L. Either value of kind leads to that
 * same call.
 */
package app.chat.ui6;

import app.chat4.PreviewContents;

import io.getstream.chat.android.models.LinkPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkPreviewContent implements Function2 {
   public final int kind;
   public final h3.q_2 modifier;
   public final LinkPreview preview;
   public final int changedFlags;

   public LinkPreviewContent(h3.q_2 modifier, LinkPreview preview, int changedFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.preview = preview;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object res, Object other) {
      ((Integer)other).getClass();
      switch(kind) {
         case 0:
            // For example, changedFlags=6 becomes 7 before conversion, and 7 stays 7.
            PreviewContents.linkPreview(modifier, preview, (t2.q_2)res, t2.h_2.L(changedFlags | 1));
            break;
         default:
            t2.q_2 composer = (t2.q_2)res;
            PreviewContents.linkPreview(modifier, preview, composer, t2.h_2.L(changedFlags | 1));
      }

      return Unit.INSTANCE;
   }
}
