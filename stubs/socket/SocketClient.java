// Stand-in for the socket.io-client Socket (io.socket.client.Socket) under a readable name: hands
// every call on to the real socket of io.socket:socket.io-client; connected tells whether the
// socket is connected.
package socket;

import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class SocketClient {
    public final Socket socket;
    public volatile boolean connected;

    public SocketClient(Socket socket) {
        this.socket = socket;
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                connected = true;
            }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                connected = false;
            }
        });
    }

    /** Reconnection events are the Manager's in this socket.io-client; the others the socket's. */
    public void on(String event, Emitter.Listener listener) {
        if (event.startsWith("reconnect")) {
            socket.io().on(event, listener);
        } else {
            socket.on(event, listener);
        }
    }

    public void emit(String event, Object arg) {
        socket.emit(event, arg);
    }

    public void emit(String event, Object arg, Ack ack) {
        socket.emit(event, new Object[] {arg}, ack);
    }

    public void connect() {
        socket.connect();
    }

    public void disconnect() {
        socket.disconnect();
    }
}
