// Stand-in for a Flutter plugin's event stream holder (renamed): the current event sink.
package streams;

import events.EventSink;

public class StreamHandler {
    public EventSink sink;
}
