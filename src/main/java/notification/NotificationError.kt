package notification

/** A notification error handed to chat/notify/PushNotificationHandler.onNotificationError: no file reads its members. */
class NotificationError
