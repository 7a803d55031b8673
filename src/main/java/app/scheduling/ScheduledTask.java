/*
 * SdkManager's delayed tasks. Kind 12 (owner SdkManager) configures again after the remote config
 * fetch failed; kind 23 (owner the RMN event client) shuts that client's executor down when RMN is
 * switched off.
 */
package app.scheduling;

import java.util.concurrent.ExecutorService;

import app.events.BridgeHandler;
import app.remoteconfig2.SdkManager;

public final class ScheduledTask implements Runnable {
    public final Object owner;
    public final int kind;

    public ScheduledTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            SdkManager manager = (SdkManager) owner;
            manager.configure(manager.getMetaData());
        } else {
            ((ExecutorService) ((BridgeHandler) owner).executor).shutdown();
        }
    }
}
