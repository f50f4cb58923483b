// Stand-in for the JPush SDK (not served; remote push service): a notification-bar message.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras = "{}";

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
