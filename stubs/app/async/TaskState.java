/*
 * Stand-in for an AndroidX Loader / ModernAsyncTask library class (AsyncTask-like runner piece behind AsyncWorker (unused)).
 * Only the members the calling code uses.
 */
package app.async;

public enum TaskState {
    PENDING,
    RUNNING,
    FINISHED
}
