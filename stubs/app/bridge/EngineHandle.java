// Stand-in for the Flutter embedding's FlutterEngine (under a readable name), type only.
package app.bridge;

public class EngineHandle {
}
