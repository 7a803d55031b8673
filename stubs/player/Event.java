/*
 * Stand-in for a Media3/ExoPlayer library piece (a player event).
 * Only the members the calling code uses.
 */
package player;

public final class Event {
    public final int type;
    public final boolean value;

    public Event(int type, boolean value) {
        this.type = type;
        this.value = value;
    }
}
