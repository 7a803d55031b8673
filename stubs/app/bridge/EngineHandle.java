// Stand-in for the Flutter embedding's FlutterEngine (under a readable name; the engine is a host
// that is not rebuilt): at start it registers the app's plugins, as the engine does through
// PluginRegistration, and attaches each plugin with the application context and its binary
// messenger, which carries the channels to Dart.
package app.bridge;

import android.content.Context;

import app.bridge2.PluginRegistration;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

public class EngineHandle {
    public final Context context;
    public final BinaryMessenger messenger = new BinaryMessenger();

    public EngineHandle(Context context) {
        this.context = context.getApplicationContext();
        PluginRegistration.registerPlugins(this);
    }

    /** Attaches a plugin to this engine. */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, messenger));
    }
}
