// Stand-in for the GeneratedPluginRegistrant the Flutter tool writes into the host app: registers
// the host's plugins with an engine. No host app is built here, so it has no plugins to register.
package io.flutter.plugins;

import app.bridge.EngineHandle;

public final class GeneratedPluginRegistrant {
    public static void registerWith(EngineHandle flutterEngine) {
    }
}
