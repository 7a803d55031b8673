/*
 * Reply callback of a socket emit or a page request: receives the reply arguments.
 */
package app.events;

public interface Callback {
    void onResult(Object[] results);
}
