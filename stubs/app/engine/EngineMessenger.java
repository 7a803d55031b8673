// Stand-in for the Flutter engine's messenger (under a readable name, the navigation channel's).
package app.engine;

public interface EngineMessenger extends N7.f_2 {
}
