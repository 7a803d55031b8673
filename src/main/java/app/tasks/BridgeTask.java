/*
 * Posted by CompositeBridge.registerCallback when a Creative Studio campaign has started: notes on
 * the main thread that the campaign of the bridge's tracker is now shown (its display was already
 * recorded by DisplayTask).
 */
package app.tasks;

import app.bridge.CompositeBridge;
import core.Logger3;

public final class BridgeTask implements Runnable {
    public final CompositeBridge bridge;
    public final int kind;

    public BridgeTask(CompositeBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger3.logger.log("campaign shown: %s", bridge.target);
    }
}
