// Stand-in for the JPush client SDK (cn.jpush.android.api.NotificationMessage): a notification the
// push service delivered: its title, text and the JSON extras the sender attached.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle + "', notificationContent='"
                + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
