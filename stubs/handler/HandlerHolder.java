/*
 * Stand-in for a library class of unknown origin (readable name): a Handler on a given Looper, sent
 * message 1 by DispatchTask's kind 4.
 * Only the members the calling code uses.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder extends Handler {
    public HandlerHolder(Looper looper) {
        super(looper);
    }
}
