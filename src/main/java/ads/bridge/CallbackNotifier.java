/*
 * Delivers one fixed outcome to a ResultCallback when run, chosen by kind. Kinds 0 and 1 report
 * ChannelError.InvalidEndpoint with no message or cause, kinds 24 to 26 call onStart, and every
 * other kind calls onComplete. No result value is ever passed.
 */
package ads.bridge;

import callback.ResultCallback;
import channel.ChannelError;

public final class CallbackNotifier implements Runnable {
    // 0 and 1 report an invalid endpoint, the rest report completion
    public final int kind;
    public final ResultCallback callback;

    public CallbackNotifier(ResultCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ResultCallback resultCallback = this.callback;
                // Kinds 0 to 3 skip a null callback, so nothing happens in that case.
                if (resultCallback != null) {
                    // onSuccess is never called here, so the callback sees only the error.
                    resultCallback.onError(ChannelError.InvalidEndpoint, null, null);
                }
                break;
            }
            case 1: {
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onError(ChannelError.InvalidEndpoint, null, null);
                }
                break;
            }
            case 2: {
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onComplete();
                }
                break;
            }
            case 3: {
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onComplete();
                }
                break;
            }
            case 24:
            case 25:
            case 26:
                // Kinds 24 to 26 start an ads request (banners, search, products).
                this.callback.onStart();
                break;
            case 4:
                // Kind 4 and the default call onComplete without a null check, so they need a non-null
                // callback.
                this.callback.onComplete();
                break;
            default:
                this.callback.onComplete();
                break;
        }
    }
}
