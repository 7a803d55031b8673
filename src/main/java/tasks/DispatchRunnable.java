/*
 * Main-thread steps posted by the SDK. Kind 18: after a notification's "copy code" action, tells
 * the user which text was copied.
 */
package tasks;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public final class DispatchRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final Bundle qgPayload;

    public DispatchRunnable(Context context, int kind, Bundle qgPayload) {
        this.context = context;
        this.kind = kind;
        this.qgPayload = qgPayload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
            default:
                Toast.makeText(context, "Copied: " + qgPayload.getString("qgTextToCopy"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
