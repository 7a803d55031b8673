/*
 * Stand-in for a socket.io-client piece (Packet: type, attachments, namespace, id, data).
 * Only the members the calling code uses.
 */
package l8;

public class Entry {
    public int kind = -1;
    public int suffix;
    public String path = "/";
    public int index = -1;
    public Object payload;

    public Entry(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
