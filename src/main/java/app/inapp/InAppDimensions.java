/*
 * Reads a set of dimension resources once from a Context and keeps them as pixel floats for
 * in-app layout: a badge size, a larger size, a maximum height, a content width and height, and
 * the badge and message margins.
 */
package app.inapp;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class InAppDimensions {
    public final float badgeSize;
    public final float largeSize;
    public final float maxHeight;
    public final float contentWidth;
    public final float contentHeight;
    /**
     * Margins of the draggable badge and its message, from dimens read here (which id is which is
     * not settled by the code): the horizontal and vertical badge margins and the close-button
     * size.
     */
    public final float mediumMargin;
    public final float smallMargin;
    public final float largeMargin;
    public final float iconWidth;
    public final float sideMargin;
    public final float messageMargin;
    public final float messagePadding;

    public InAppDimensions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.badgeSize = context.getResources().getDimension(2131099732);
        this.largeSize = context.getResources().getDimension(2131099731);
        this.largeMargin = context.getResources().getDimension(2131099741);
        this.iconWidth = this.largeMargin;
        this.messagePadding = this.largeMargin;
        // The shadow values are read and discarded.
        context.getResources().getDimension(2131099802);
        context.getResources().getDimension(2131099800);
        context.getResources().getDimension(2131099801);
        this.mediumMargin = context.getResources().getDimension(2131099753);
        this.sideMargin = this.mediumMargin;
        this.smallMargin = context.getResources().getDimension(2131099752);
        this.messageMargin = this.smallMargin;
        this.maxHeight = context.getResources().getDimension(2131099754);
        this.contentWidth = context.getResources().getDimension(2131099776);
        this.contentHeight = context.getResources().getDimension(2131099774);
    }
}
