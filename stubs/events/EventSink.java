// Stand-in for the Flutter embedding's EventChannel.EventSink (renamed), type only.
package events;

public interface EventSink {
}
