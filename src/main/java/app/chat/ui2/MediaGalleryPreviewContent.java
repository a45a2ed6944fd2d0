/*
 * Builds the body of the media gallery preview screen for one composition pass. It forms a
 * modifier from the composer's insets, takes the activity's ChatViewModel and prepares four
 * remembered values: references to the activity's finish, onRequestShareAttachment and
 * shareAttachment methods, and a ComposeLambda that captures the view model, attachment state,
 * uploader and share handler. All of these go to ChatContents.showPreview.
 * MediaGalleryPreviewWrapper creates this object from values it reads from the composer, and each
 * remembered value is rebuilt only when a check on what it captures returns true.
 */
package app.chat.ui2;

import app.chat.viewmodel.ChatViewModel;

import app.chat4.ChatContents;

import app.media.MediaViewModel;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import time.format.AttachmentUploader;

public final class MediaGalleryPreviewContent implements Function2 {
   public final MediaGalleryPreviewActivity activity;
   public final t2.w0_2 attachmentState;
   public final int flags;
   public final AttachmentUploader scope;
   public final MediaViewModel viewModel;
   public final DownloadRequestHandler onShareClick;

   public MediaGalleryPreviewContent(MediaGalleryPreviewActivity activity, int flags, MediaViewModel viewModel, t2.w0_2 attachmentState, AttachmentUploader scope, DownloadRequestHandler onShareClick) {
      this.activity = activity;
      this.flags = flags;
      this.viewModel = viewModel;
      this.attachmentState = attachmentState;
      this.scope = scope;
      this.onShareClick = onShareClick;
   }

   public final void invoke(t2.q_2 composer, int changed) {
      // The body runs unless the low two bits of changed equal 2 and composer.C() returns true; in
      // that case only composer.V() is called. For example, changed 6 has low bits 2, so the
      // outcome depends on C(), while changed 1 always runs the body.
      if ((changed & 3) != 2 || !composer.C()) {
         WeakHashMap insetsCache = k1.l2_2.w;
         k1.b_2 insets = k1.c_2.e(composer).g;
         h3.q_2 modifier = k1.d_2.G(h3.n_2.X, insets);
         AttachmentUploader companion = MediaGalleryPreviewActivity.T0;
         MediaGalleryPreviewActivity activity = this.activity;
         ChatViewModel chatViewModel = activity.B();
         // remembered reference to finish()
         composer.b0(94050450);
         // The stored value from composer.N() is reused unless the activity check returns true or
         // that value equals the t2.m_2.a marker. The two share references below follow the same
         // pattern.
         boolean finishChanged = composer.h(activity);
         Object finishValue = composer.N();
         t2.e_2 empty = t2.m_2.a;
         if (finishChanged || finishValue == empty) {
            SwitchFunction0 finish = new SwitchFunction0(0, activity, MediaGalleryPreviewActivity.class, "finish", "finish()V", 0, 0);
            composer.m0(finish);
            finishValue = finish;
         }

         // The later casts to Function0 and Function1 depend on SwitchFunction0 and
         // ReferenceFunction1 also being of those types. A stored value of any other class fails
         // at these casts.
         yy.g_2 finishReference = (yy.g_2)finishValue;
         composer.q(false);
         // remembered reference to onRequestShareAttachment()
         composer.b0(94068996);
         boolean requestShareChanged = composer.h(activity);
         Object requestShareValue = composer.N();
         if (requestShareChanged || requestShareValue == empty) {
            requestShareValue = new ReferenceFunction1(1, activity, MediaGalleryPreviewActivity.class, "onRequestShareAttachment", "onRequestShareAttachment(Lio/getstream/chat/android/models/Attachment;)V", 0, 0);
            composer.m0(requestShareValue);
         }

         yy.g_2 requestShareReference = (yy.g_2)requestShareValue;
         composer.q(false);
         // remembered reference to shareAttachment()
         composer.b0(94071515);
         boolean shareChanged = composer.h(activity);
         Object shareValue = composer.N();
         if (shareChanged || shareValue == empty) {
            ReferenceFunction1 share = new ReferenceFunction1(1, activity, MediaGalleryPreviewActivity.class, "shareAttachment", "shareAttachment(Lio/getstream/chat/android/models/Attachment;)V", 0, 1);
            composer.m0(share);
            shareValue = share;
         }

         yy.g_2 shareReference = (yy.g_2)shareValue;
         composer.q(false);
         Function0 onBack = (Function0)finishReference;
         composer.b0(94052518);
         // Because | does not short-circuit, all five checks are evaluated on every pass, and a
         // true result from any one of them rebuilds the lambda.
         boolean contentChanged = composer.h(activity) | composer.f(this.viewModel) | composer.f(this.attachmentState) | composer.h(this.scope) | composer.h(this.onShareClick);
         Object contentValue = composer.N();
         if (contentChanged || contentValue == empty) {
            ComposeLambda lambda = new ComposeLambda(activity, this.viewModel, this.attachmentState, this.scope, this.onShareClick, 0);
            composer.m0(lambda);
            contentValue = lambda;
         }

         Function2 pageContent = (Function2)contentValue;
         composer.q(false);
         Function1 onRequestShare = (Function1)requestShareReference;
         Function1 onShare = (Function1)shareReference;
         // Only the first seven arguments carry values, and eleven nulls fill the rest.
         // pageContent takes the Function2 slot that PreviewContentWrapper passes as onSend. The
         // final 0 is the changed value handed on.
         ChatContents.showPreview(chatViewModel, this.flags, onBack, pageContent, onRequestShare, onShare, modifier, null, null, null, null, null, null, null, null, null, null, null, composer, 0);
      } else {
         composer.V();
      }
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((t2.q_2)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
