/*
 * Socket step run before connecting for a new page (TaskRunnable 10): the session is no longer
 * ready, and an open socket is closed so that the following connect sends a fresh init with the
 * new page types.
 */
package webview;

import app.cymenia.SocketEmitter;

import core.Logger3;

public final class SocketAction implements Runnable {
    public final SocketEmitter emitter;
    public final int kind;

    public SocketAction(SocketEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SocketEmitter emitter = this.emitter;
        emitter.ready = false;
        if (emitter.client.connected) {
            Logger3.logger.debug("disconnect for a new page");
            emitter.client.disconnect();
        }
    }
}
