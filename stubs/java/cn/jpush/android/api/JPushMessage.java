// Stand-in for the JPush client SDK (cn.jpush.android.api.JPushMessage): the result of a tag,
// alias or mobile-number operation (sequence of the request, error code 0 = success).
package cn.jpush.android.api;

public class JPushMessage {
    private int sequence;
    private int errorCode;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
