/*
 * Supplies one of two composable bodies, chosen by kind. Kind 0 treats owner as a
 * MediaGalleryPreviewActivity. It calls the activity's A method, loads a MediaViewModel and
 * attachment state through SettingsLoader, reads the uploader and download handler from
 * ThemeLocals, and picks an image loader. It then wraps these in a MediaGalleryPreviewContent that
 * goes through b3.l_2.d to t2.h_2.a. Any other kind treats owner as a modifier and draws
 * ChatSeparator with flags.
 */
package app.chat.ui2;

import app.chat.locals.ThemeLocals;

import app.chat.support.SupportDefaults;

import app.chat.theme.ChatTheme;

import app.chat4.ChatDefaults;

import app.chat4.ChatSeparator;

import app.media.MediaViewModel;

import app.settings.SettingsLoader;

import io.getstream.chat.android.compose.ui.attachments.preview.MediaGalleryPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import time.format.AttachmentUploader;

public final class MediaGalleryPreviewWrapper implements Function2 {
   public final int flags;
   public final Object owner;
   public final int kind;

   public MediaGalleryPreviewWrapper(Object owner, int flags, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object currentComposer, Object changed) {
      switch (this.kind) {
         case 0: {
            t2.q_2 composer = (t2.q_2)currentComposer;
            // This uses the same skip condition as the other composable bodies: low two bits of
            // changed equal to 2 together with composer.C() returning true.
            if ((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.V();
            } else {
               MediaGalleryPreviewActivity activity = (MediaGalleryPreviewActivity)this.owner;
               AttachmentUploader companion = MediaGalleryPreviewActivity.T0;
               activity.A(0, composer);
               cy.l_2 pair = SettingsLoader.load(composer);
               // SettingsLoader.load returns a pair whose X field is cast to the view model and
               // whose Y field to the attachment state. If that order changes, these casts fail.
               MediaViewModel viewModel = (MediaViewModel)pair.X;
               t2.w0_2 attachmentState = (t2.w0_2)pair.Y;
               AttachmentUploader uploader = (AttachmentUploader)composer.j(ThemeLocals.LocalAttachmentUploader);
               DownloadRequestHandler handler = (DownloadRequestHandler)composer.j(ThemeLocals.LocalDownloadRequestHandler);
               lc.p_2 defaultLoader = ChatDefaults.defaultLoader;
               composer.b0(-1248815987);
               // fall back to a remembered loader when no default is set
               lc.p_2 imageLoader = defaultLoader == null ? SupportDefaults.rememberImageLoader(ChatTheme.Default, composer) : defaultLoader;
               composer.q(false);
               // The same owner activity and flags are forwarded, so the content acts on the
               // activity this wrapper was built with.
               t2.h_2.a(ChatTheme.Default.provide(imageLoader), b3.l_2.d(105827877, new MediaGalleryPreviewContent((MediaGalleryPreviewActivity)this.owner, this.flags, viewModel, attachmentState, uploader, handler), composer), composer, 56);
            }

            return Unit.INSTANCE;
         }
         default: {
            t2.q_2 composer = (t2.q_2)currentComposer;
            if ((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.V();
            } else {
               // For any kind other than 0, owner must be an h3.q_2 or this cast throws.
               h3.q_2 modifier = (h3.q_2)this.owner;
               ChatSeparator.draw(this.flags, 0, modifier, composer);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
