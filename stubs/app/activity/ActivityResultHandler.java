/*
 * Stand-in for an AndroidX Activity library interface (ActivityResultCallback; readable name),
 * implemented by the tree's CompositeBridge.
 */
package app.activity;

public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
