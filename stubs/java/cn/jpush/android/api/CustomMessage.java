// Stand-in for the JPush client SDK (cn.jpush.android.api.CustomMessage): an in-app (custom)
// message the push service delivered.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
