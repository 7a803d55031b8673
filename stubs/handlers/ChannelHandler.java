// Stand-in for the Flutter embedding's EventChannel.StreamHandler (renamed): a listener starts
// (setCallback, with its sink) and stops (clearCallback).
package handlers;

import events.EventSink;

public interface ChannelHandler {
    void setCallback(Object arguments, EventSink sink);

    void clearCallback();
}
