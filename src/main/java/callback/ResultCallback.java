/*
 * The SDK's asynchronous result callback: onStart when a request begins, onSuccess or onError with
 * its outcome, onComplete at the end. Each step is handed on to callback when one is set, so a
 * subclass can observe a request and still answer the caller's callback.
 */
package callback;

import channel.ChannelError;

public abstract class ResultCallback {
    public ResultCallback callback;

    public ResultCallback() {
    }

    public void onStart() {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onStart();
        }
    }

    public void onSuccess(Object result) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void onError(ChannelError error, String message, Throwable cause) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(error, message, cause);
        }
    }

    public void onComplete() {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
