/*
 * Runs a sign-in session's work and delivers a computed result to the main thread. The
 * WorkerFuture built in the constructor reports completion, and postResult hands the value to a
 * PostResultRunnable on a main-looper Handler.
 */
package app.async;

import workers.WorkerCallable;

import handlers.PostResultRunnable;

import android.os.Handler;
import android.os.Looper;

import auth.signin.SignInSession;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncWorker implements Runnable {

    /**
     * Created lazily under the class lock and shared by every instance.
     */
    public static Handler mainHandler;

    public final SignInSession worker;
    public final WorkerFuture futureTask;
    public volatile TaskState state;
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public AsyncWorker(SignInSession session) {
        worker = session;
        state = TaskState.PENDING;
        WorkerCallable callable = new WorkerCallable(this, 4);
        futureTask = new WorkerFuture(this, callable);
    }

    public final void postResult(final Object result) {
        Handler handler;
        synchronized (AsyncWorker.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // The post happens outside the lock, because only the handler lookup needs it.
        handler.post(new PostResultRunnable(this, result, 5, false));
    }

    @Override
    public final void run() {
        worker.doWork();
    }
}
