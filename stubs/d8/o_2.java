// Stand-in for the renamed socket.io-client step that opens a socket (io.socket.client.Socket's
// open runnable): connects the real socket.
package d8;

public final class o_2 implements Runnable {
    public final q_2 socket;
    public final int kind;

    public o_2(q_2 socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        socket.connect();
    }
}
