// Stand-in for JPush: the result of a tag, alias or mobile-number operation, handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
}
