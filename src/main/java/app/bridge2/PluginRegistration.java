/*
 * Registers plugins with an engine by reflectively calling
 * GeneratedPluginRegistrant.registerWith(EngineHandle). A failure is logged instead of thrown.
 */
package app.bridge2;

import android.util.Log;

import java.lang.reflect.Method;

import io.flutter.plugins.GeneratedPluginRegistrant;

import app.bridge.EngineHandle;

public abstract class PluginRegistration {
    public static void registerPlugins(EngineHandle bridge) {
        String tag = "GeneratedPluginsRegister";
        try {
            Class<EngineHandle> delegateClass = EngineHandle.class;
            Class<?>[] delegateClasses = new Class[] { delegateClass };
            Class<GeneratedPluginRegistrant> clazz = GeneratedPluginRegistrant.class;
            // The lookup needs the exact parameter type EngineHandle; an overload taking another
            // type would not match.
            Method method = clazz.getDeclaredMethod("registerWith", delegateClasses);
            // A null receiver only works for a static method. Any exception raised inside
            // registerWith arrives wrapped by reflection and is caught below.
            method.invoke(null, bridge);
        } catch (Exception e) {
            Log.e(tag, "Tried to automatically register plugins with FlutterEngine (" + bridge + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e(tag, "Received exception while registering", e);
        }
    }
}
