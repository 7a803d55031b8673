/*
 * The SDK's push entry, held in SdkManager.pushSdk: receives the data of a remote message.
 */
package app.pushapi;

import java.util.Map;

import app.bridge.CompositeBridge;

public interface PushApi {
    void handleRemoteMessage(Map data);

    void attach(CompositeBridge bridge);
}
