// Stand-in for the JPush client SDK (cn.jpush.android.api.CmdMessage): the result of a command the
// push service ran.
package cn.jpush.android.api;

public class CmdMessage {
}
