/*
 * socket.io acknowledgement of an emit: hands the reply back to the callback on the emitter's
 * worker thread.
 */
package tracking;

import app.cymenia.SocketEmitter;
import app.events.Callback;

import io.socket.client.Ack;

public final class SocketCallback implements Ack {
    public final SocketEmitter emitter;
    public final Callback callback;

    public SocketCallback(SocketEmitter emitter, Callback callback) {
        this.emitter = emitter;
        this.callback = callback;
    }

    @Override
    public void call(final Object... args) {
        emitter.send(new Runnable() {
            @Override
            public void run() {
                callback.onResult(args);
            }
        });
    }
}
