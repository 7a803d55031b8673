// Stand-in for the Flutter embedding's KeyData.Type (under a readable name).
package app.task;

public enum KeyEventType {
    kDown,
    kUp,
    kRepeat
}
