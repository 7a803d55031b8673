/*
 * Reacts to app lifecycle changes by switching the bridge's visibility and, when the app leaves
 * the foreground, flushing queued behaviors. onStateChanged drops repeated states and passes real
 * transitions to handleState, which acts only while foreground is true. The EventArgs bridge is
 * shared state: its first slot holds the SocketEmitter that sends, and its second holds the
 * pending JSONArray.
 */
package app.cymenia;

import app.background.tasks.InAppCampaignTask;

import core.LifecycleAdapter;
import core.LifecycleState;
import core.Logger3;

import handlers.ChangeHandler;

import shared.EventArgs;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

public final class AppStateTracker extends LifecycleAdapter {
    public final SocketEmitter tracker;
    public final EventArgs bridge;

    public final handlers.ChangeHandler handler;

    public boolean foreground;

    public AppStateTracker(final SocketEmitter tracker, final EventArgs bridge) {
        this.tracker = tracker;
        this.bridge = bridge;
        handler = new ChangeHandler(this, 17);
    }

    @Override
    public final void onStateChanged(final LifecycleState oldState, final LifecycleState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        // A move to the same state, such as FOREGROUND to FOREGROUND, changes nothing and is
        // dropped.
        if (newState == oldState) {
            return;
        }
        handleState(newState);
    }

    public final void handleState(final LifecycleState appState) {
        if (appState == null || !foreground) {
            return;
        }
        if (appState == LifecycleState.FOREGROUND) {
            Logger3.logger.info("APP foreground");
            bridge.setVisibility(Visibility.VISIBLE);
        } else {
            Logger3.logger.info("APP background");
            bridge.setVisibility(Visibility.HIDDEN);
            final JSONArray behaviors = ((JSONArray) bridge.second);
            // An empty array sends nothing; otherwise the batch is dispatched and the slot gets a
            // fresh array, so the same behaviors are not sent again on the next background
            // transition.
            if (behaviors.length() != 0) {
                final SocketEmitter tr = ((SocketEmitter) bridge.first);
                Intrinsics.checkNotNullParameter(behaviors, "behaviors");
                tr.execute(new InAppCampaignTask(tr, 25, behaviors));
                bridge.second = new JSONArray();
            }
        }
    }
}
