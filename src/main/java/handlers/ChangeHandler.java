/*
 * Change handler kept by AppStateTracker; the tracker holds it but never calls it.
 */
package handlers;

import app.cymenia.AppStateTracker;

public final class ChangeHandler {
    public final AppStateTracker owner;
    public final int kind;

    public ChangeHandler(AppStateTracker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
