/*
 * Callback contract for push events: device registration and removal, user changes, incoming push
 * messages answered through a NotificationCallback, notification errors and payloads, and channel
 * updates tied to an active badge session id.
 */
package chat.notify;

import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.PushMessage;
import io.getstream.chat.android.models.User;

import payloads.NotificationPayload;

import notification.NotificationError;

public interface PushNotificationHandler {
    void onDeviceRegistered(User user, Device device);

    void onDeviceUnregistered();

    void onUserSet(User user);

    void onPushMessage(PushMessage pushMessage, NotificationCallback callback);

    void onNotificationError(NotificationError notificationError);

    void onNotificationPayload(NotificationPayload payload);

    void onChannelUpdated(String channelId, String activeBadgeSessionId);
}
