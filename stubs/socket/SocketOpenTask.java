// Stand-in for the socket.io-client step that opens a socket (io.socket.client.Socket's open
// runnable) under a readable name: connects the real socket.
package socket;

public final class SocketOpenTask implements Runnable {
    public final SocketClient socket;
    public final int kind;

    public SocketOpenTask(SocketClient socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public void run() {
        socket.connect();
    }
}
