/*
 * Bridges a completer-style future to a Badge's executor. Attaching a completer queues an
 * OptionsUpdateTask that hands the completer to the Badge, then returns a string naming the
 * operation.
 */
package app.camera;

import async.Completer;
import async.Resolver;
import concurrent.TaskExecutor;

public final class CaptureOptionsTask implements Resolver {
    public final int mode;
    public final Badge control;

    public CaptureOptionsTask(Badge badge, int mode) {
        this.mode = mode;
        this.control = badge;

    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // Mode 0 maps to OptionsUpdateTask mode 1, and any other mode maps to mode 0. Both
        // branches of that task run the same steps, so only the returned label differs.
        switch (this.mode) {
            case 0:
                Badge badge = this.control;
                badge.getClass();
                ((TaskExecutor) badge.executor).execute(new OptionsUpdateTask(badge, completer, 1));
                return "addCaptureRequestOptions";
            default:
                Badge badge2 = this.control;
                badge2.getClass();
                ((TaskExecutor) badge2.executor).execute(new OptionsUpdateTask(badge2, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
