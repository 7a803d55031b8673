// Stand-in for Play services measurement: the listener an event source calls back, holding its owner.
package app.listener;

public class ChannelListener {
    public final Object owner;

    public ChannelListener(Object owner) {
        this.owner = owner;
    }
}
