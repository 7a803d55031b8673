/*
 * Stand-in for a socket.io-client / engine.io piece (the manager's socket with its packet buffer).
 * Only the members the calling code uses.
 */
package socket;

import java.util.ArrayList;

import parser.Packet;

public class EngineSocket {
    public EngineConnection transport;
    public boolean encoding;
    public final ArrayList packetBuffer = new ArrayList<>();

    public void sendPacket(Packet packet) {
        encoding = true;
        transport.write(packet);
        encoding = false;
    }
}
