/*
 * Delivers an ads result (kind 12: onSuccess) or a failure (kind 13: onError Unknown with the
 * throwable's message) to a ResultCallback on the main thread; BranchConfig posts a
 * CallbackNotifier (onComplete) after it.
 */
package dispatch;

import callback.ResultCallback;

import channel.ChannelError;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
                ((ResultCallback) first).onSuccess(second);
                break;
            default: {
                Throwable throwable = (Throwable) first;
                ((ResultCallback) second).onError(ChannelError.Unknown, throwable != null ? throwable.getMessage() : null, throwable);
                break;
            }
        }
    }
}
