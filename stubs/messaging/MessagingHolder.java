// Stand-in for FlutterFire messaging's plugin state (type only).
package messaging;

public class MessagingHolder {
}
