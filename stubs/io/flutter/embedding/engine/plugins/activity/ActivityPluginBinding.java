// Stand-in for the Flutter embedding's ActivityPluginBinding (type only).
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityPluginBinding {
}
