/*
 * Small holder of three slots. WebBridge keeps a page request in it (id, event, data);
 * AppStateTracker uses it as the behaviour collector (the SocketEmitter and the pending JSONArray)
 * together with the page visibility.
 */
package shared;

import app.cymenia.Visibility;

public final class EventArgs {
    public Object first;
    public Object second;
    public Object third;
    public Visibility visibility;

    public EventArgs(String id, String event, Object data, int kind) {
        this.first = id;
        this.second = event;
        this.third = data;
    }

    public final void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }
}
