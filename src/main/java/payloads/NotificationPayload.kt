package payloads

/** A notification's payload handed to chat/notify/PushNotificationHandler.onNotificationPayload: no file reads its members. */
class NotificationPayload
