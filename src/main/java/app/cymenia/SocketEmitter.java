/*
 * The CymeNia socket.io session. All socket work runs in order on one worker thread (send, submit
 * and execute queue a task on it). The socket connects to the cymenia_config socketHost; its
 * lifecycle and campaign events are handed to SocketEventTask on the worker thread. A conversion
 * reported before the init reply is held in pendingConversion until ready.
 */
package app.cymenia;

import app.wrapper.DelegatingWrapper;

import core.Logger3;

import socket.SocketClient;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class SocketEmitter {
    /**
     * Socket events in the order of SocketEventTask's kinds: 0 reconnect failed, 1 reconnecting,
     * 2 connect error, 3 disconnected, 4 connected, 5 external campaign, 6 reconnect, 7 reconnect
     * error.
     */
    static final String[] EVENTS = {
        Manager.EVENT_RECONNECT_FAILED, Manager.EVENT_RECONNECT_ATTEMPT, Socket.EVENT_CONNECT_ERROR,
        Socket.EVENT_DISCONNECT, Socket.EVENT_CONNECT, "external_campaign", Manager.EVENT_RECONNECT,
        Manager.EVENT_RECONNECT_ERROR
    };

    public final SocketClient client;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Set by the init reply (ResponseCallback kind 0), cleared when a new init is sent. */
    public boolean ready;
    public boolean connecting;
    public boolean isReconnecting;
    public JSONObject pendingConversion;
    /** Wrapper of the WebViewTracker whose page the next init describes. */
    public DelegatingWrapper wrapper;

    public SocketEmitter(String socketHost, String apiKey) throws java.net.URISyntaxException {
        IO.Options options = new IO.Options();
        options.query = "apiKey=" + apiKey;
        client = new SocketClient(IO.socket(socketHost, options));
        for (int kind = 0; kind < EVENTS.length; kind++) {
            client.on(EVENTS[kind], new EventListener(this, kind));
        }
    }

    public final void send(Runnable task) {
        worker.execute(task);
    }

    public final void submit(Runnable task) {
        send(task);
    }

    public final void execute(Runnable task) {
        send(task);
    }

    public final void close() {
        Logger3.logger.debug("close socket");
        client.disconnect();
        worker.shutdown();
    }

    // Runs a socket event on the worker thread as a SocketEventTask of the event's kind.
    static final class EventListener implements Emitter.Listener {
        final SocketEmitter emitter;
        final int kind;

        EventListener(SocketEmitter emitter, int kind) {
            this.emitter = emitter;
            this.kind = kind;
        }

        @Override
        public void call(Object... args) {
            emitter.send(new SocketEventTask(args, emitter, kind));
        }
    }
}
