/*
 * Bundles the settings for a chat client. The constructor takes only an Android Context and fills
 * every other final field with fixed defaults. attachmentUploader, connectionState, retryPolicy
 * and networkType are not final, so they can be changed after construction.
 */
package app.chat;

import android.content.Context;

import io.getstream.chat.android.models.UploadAttachmentsNetworkType;

import java.util.ArrayList;

import androidx.lifecycle.d1_2;

import collections.Collections2;
import config.ServiceConfigurator;
import factories.ChatFactory;
import factories.DefaultChatFactory;
import modes.ConnectionMode;
import plugins.PluginChatFactory;
import storage.StorageProvider;
import timing.ClockSource;
import uploads.AttachmentUploader;
import uploads.RetryPolicy;

public final class ClientConfig {
  /**
   * Not assigned by the constructor, so it stays null until something sets it.
   */
  public AttachmentUploader attachmentUploader;
  /**
   * Starts with two entries in a fixed order: DefaultChatFactory.INSTANCE first and
   * PluginChatFactory.INSTANCE second. Being an ArrayList, it can be extended later.
   */
  public final ArrayList<ChatFactory> uploadStrategies =
      Collections2.arrayListOf(new ChatFactory[]{DefaultChatFactory.INSTANCE, PluginChatFactory.INSTANCE});
  public final String appKey;
  public final Context context;
  public final String endpoint;
  public ConnectionMode connectionState;
  public final boolean offlineEnabled;
  public RetryPolicy retryPolicy;
  public final ClockSource clock;
  public final ServiceConfigurator logger;
  public final boolean autoRetry;
  public UploadAttachmentsNetworkType networkType;
  public final StorageProvider storage;
  public final d1_2 lifecycleOwner;

  public ClientConfig(Context context) {
    this.appKey = "YOUR_STREAM_API_KEY";
    this.context = context;
    this.endpoint = "chat.stream-io-api.com";
    this.connectionState = ConnectionMode.NOTHING;
    this.offlineEnabled = true;
    this.retryPolicy = new RetryPolicy(254, null);
    this.clock = new ClockSource(2);
    this.logger = new ServiceConfigurator();
    this.autoRetry = true;
    this.networkType = UploadAttachmentsNetworkType.CONNECTED;
    this.storage = StorageProvider.DEFAULT;
    this.lifecycleOwner = new d1_2(8);
  }
}
