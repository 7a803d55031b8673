// Stand-in for video_player's event sink holder (renamed): the sink (a); a() sends what is queued
// once a sink is attached. Nothing is queued here, as no player runs.
package io.flutter.plugins.videoplayer;

import events.EventSink;

public class n_2 {
    public EventSink a;

    public void a() {
    }
}
