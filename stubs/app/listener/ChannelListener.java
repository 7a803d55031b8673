// Stand-in for Play services measurement: app.listener.ChannelListener.
package app.listener;

public class ChannelListener {
}
