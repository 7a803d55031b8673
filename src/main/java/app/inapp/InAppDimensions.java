/*
 * Reads a set of dimension resources once from a Context. It keeps five of them as pixel floats
 * for in-app layout: a badge size, a larger size, a maximum height, and a content width and
 * height.
 */
package app.inapp;

import android.content.Context;

public final class InAppDimensions {
    public final float badgeSize;
    public final float largeSize;
    public final float maxHeight;
    public final float contentWidth;
    public final float contentHeight;

    public InAppDimensions(Context context) {
        D8.j.e("context", context);
        this.badgeSize = context.getResources().getDimension(2131099732);
        this.largeSize = context.getResources().getDimension(2131099731);
        // These values are read and discarded; only the five assigned fields keep anything.
        context.getResources().getDimension(2131099741);
        context.getResources().getDimension(2131099802);
        context.getResources().getDimension(2131099800);
        context.getResources().getDimension(2131099801);
        context.getResources().getDimension(2131099753);
        context.getResources().getDimension(2131099752);
        this.maxHeight = context.getResources().getDimension(2131099754);
        this.contentWidth = context.getResources().getDimension(2131099776);
        this.contentHeight = context.getResources().getDimension(2131099774);
    }
}
