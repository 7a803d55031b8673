/*
 * Listener of one user-details request: startSession passes it to fetchUserDetails, and
 * RemoteMessageHandler reads its coordinator and context to try the launch campaigns; deliver
 * receives the answer (null when there is none).
 */
package app.camera;

import android.content.Context;

import org.json.JSONObject;

import campaign.SettingsProvider;
import core.Logger3;

public final class ProfileListener {
    public final SettingsProvider coordinator;
    public final int kind;
    public final Context target;

    public ProfileListener(SettingsProvider coordinator, int kind, Context target) {
        this.coordinator = coordinator;
        this.kind = kind;
        this.target = target;
    }

    public void deliver(JSONObject result) {
        Logger3.logger.debug("user details delivered: %s", result);
    }
}
