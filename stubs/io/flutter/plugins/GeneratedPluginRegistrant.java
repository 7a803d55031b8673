// Stand-in for the GeneratedPluginRegistrant the Flutter tool writes into the host app: registers
// the host's plugins with an engine. The host here is an app that uses this SDK's plugin alone.
package io.flutter.plugins;

import app.bridge.EngineHandle;
import app.channel.MinevelFlutterPlugin;

public final class GeneratedPluginRegistrant {
    public static void registerWith(EngineHandle flutterEngine) {
        flutterEngine.add(new MinevelFlutterPlugin());
    }
}
