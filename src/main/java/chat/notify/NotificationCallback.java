/*
 * Single-method callback that receives a notification's title and body.
 */
package chat.notify;

public interface NotificationCallback {
    void onNotificationReceived(String title, String body);
}
