/*
 * Handles clicks on a CachedWebViewHolder's dismiss controls: kind 0 is the overlay and any other value
 * the close button. Both request an animated collapse only while the layout is expanded; a click
 * on a collapsed layout only logs.
 */
package app.inapp;

import kotlin.jvm.internal.Intrinsics;

import core.Logger3;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CachedWebViewHolder owner;
    /**
     * Only 0 selects the overlay messages; every other value is treated as the close button.
     */
    public final int kind;


    public CloseClickListener(CachedWebViewHolder inAppLayout, int kind) {
        this.kind = kind;
        this.owner = inAppLayout;
    }


    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CachedWebViewHolder inAppLayout = owner;
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                if (inAppLayout.expanded) {
                    Logger3.logger.debug("close (overlay clicked)");
                    inAppLayout.collapse(true);

                } else {
                    Logger3.logger.debug("close (overlay clicked) but collapsed");
                }
                break;

            default:
                inAppLayout = owner;
                Intrinsics.checkNotNullParameter(inAppLayout, "this$0");

                if (inAppLayout.expanded) {
                    Logger3.logger.debug("close (close button clicked)");
                    inAppLayout.collapse(true);

                } else {
                    Logger3.logger.debug("close (close button clicked) but collapsed");
                }
        }
    }
}
