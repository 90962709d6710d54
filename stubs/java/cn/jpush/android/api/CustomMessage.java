// Stand-in for the JPush client SDK (cn.jpush.android.api.CustomMessage): an in-app (custom)
// message the push service delivered.
package cn.jpush.android.api;

public class CustomMessage {
}
