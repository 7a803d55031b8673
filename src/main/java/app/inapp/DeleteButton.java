/*
 * Drop target shown at the bottom centre while the badge is dragged (DraggableLayout): dropping
 * the badge on it dismisses the campaign.
 */
package app.inapp;

import android.content.Context;

public final class DeleteButton extends n.x_2 {
    public DeleteButton(Context context) {
        super(context, null, 0);
    }
}
