/*
 * SdkManager's hook for every fetched remote config: logs it and keeps the latest one (applying it
 * is RemoteConfigHandler's job).
 */
package app.callback;

import app.core.AppServices;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig2.SdkManager;
import core.Logger3;

public final class ConfigCallback implements AppServices {
    public final SdkManager manager;
    public final int kind;
    public volatile RemoteConfig config;

    public ConfigCallback(SdkManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onConfigFetched(RemoteConfig config) {
        Logger3.logger.debug("remote config fetched: %s", config);
        this.config = config;
    }
}
