/*
 * A thin subclass of n.x_2 that passes the context, attributes and default style straight to its
 * constructor.
 */
package app.inapp;

import android.content.Context;
import android.util.AttributeSet;

public final class StyledInAppView extends n.x_2 {
    public StyledInAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
