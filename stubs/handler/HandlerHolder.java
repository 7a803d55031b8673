/*
 * Stand-in for a unclear library library class (merged library holder (DispatchTask cases 1–2, 4–6, 10–12, 16–22, 27–28)).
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
