/*
 * Receives each remote config the RemoteConfigFetcher fetched.
 */
package app.core;

import app.remoteconfig.RemoteConfig;

public interface AppServices {
    void onConfigFetched(RemoteConfig config);
}
