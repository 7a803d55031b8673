/*
 * Stand-in for an AndroidX Loader / ModernAsyncTask library class (AsyncTask-like runner piece behind AsyncWorker (unused)).
 * Only the members the calling code uses.
 */
package handlers;

/**
 * The main-thread message that hands a background result back to its task. The task is kept as a
 * plain Object because its type lives in the calling code; the result is held for it to read.
 */
public final class PostResultRunnable implements Runnable {
    public final Object task;
    public final Object result;
    public final int kind;
    public final boolean flag;
    public volatile boolean delivered;

    public PostResultRunnable(Object task, Object result, int kind, boolean flag) {
        this.task = task;
        this.result = result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        delivered = true;
    }
}
