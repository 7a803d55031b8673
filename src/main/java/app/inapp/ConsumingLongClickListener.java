/*
 * Swallows every long click by returning true, so nothing else handles it.
 */
package app.inapp;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
