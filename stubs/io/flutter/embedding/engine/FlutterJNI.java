// Stand-in for the Flutter engine's FlutterJNI (the engine is a host that is not rebuilt): there is
// no native font manager to prefetch.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public void prefetchDefaultFontManager() {
    }
}
