/*
 * The push entry before the push provider starts: it ignores messages and keeps the bridge it is
 * given, which MinevelContentProvider hands on to the PushImpl that replaces it.
 */
package push;

import java.util.Map;

import app.bridge.CompositeBridge;
import app.pushapi.PushApi;

public final class EmptyPushImpl implements PushApi {
    public CompositeBridge compositeBridge;

    @Override
    public void handleRemoteMessage(Map data) {
    }

    @Override
    public void attach(CompositeBridge bridge) {
        this.compositeBridge = bridge;
    }
}
