/*
 * The SDK's asynchronous result callback: onStart, then onSuccess or onError, then onComplete.
 * Each step is handed on to callback when one is set, so a subclass can wrap a caller's callback.
 */
package callback;

import channel.ChannelError;

public abstract class ResultCallback {
    public ResultCallback callback;

    public ResultCallback() {
    }

    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void onError(ChannelError error, String message, Throwable cause) {
        if (callback != null) {
            callback.onError(error, message, cause);
        }
    }

    public void onFailure(Throwable cause) {
        onError(ChannelError.Unknown, cause.getMessage(), cause);
    }

    public void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
