/*
 * Type DeepLinkManager casts its attribution state to when asking whether a session is active.
 */
package session;

public final class SessionState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
