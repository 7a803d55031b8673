/*
 * Builds the close button's image by picking one of two icon resources from the shadow flag,
 * loading it as a bitmap and wrapping it in a CircularImageDrawable sized from a dimension
 * resource. setDrawable must be called to give the button its image, and each call replaces the
 * previous drawable.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import h0.a_2
import app.inapp.CircularImageDrawable
import n.x_2

public class CloseButton : x_2 {

    /**
     * The two-argument form passes a default style attribute of 0.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public fun setDrawable(hasShadow: Boolean) {
        // Only the size dimension is used to build the drawable
        context.resources.getDimension(2131099732)
        context.resources.getDimension(2131099731)
        // getDimension returns pixels as a float, and toInt() below truncates it, so 40.7 becomes
        // 40.
        val size = context.resources.getDimension(2131099741)
        context.resources.getDimension(2131099802)
        context.resources.getDimension(2131099800)
        context.resources.getDimension(2131099801)
        context.resources.getDimension(2131099753)
        context.resources.getDimension(2131099752)
        context.resources.getDimension(2131099754)
        context.resources.getDimension(2131099776)
        context.resources.getDimension(2131099774)

        // The shadow flag selects the icon variant and is also passed on to the drawable.
        val iconRes = if (hasShadow) 2131165305 else 2131165306
        // The cast needs the loaded resource to be a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        val foreground = a_2.b(this.context, iconRes) as BitmapDrawable

        setImageDrawable(
            CircularImageDrawable(
                this.context,
                foreground.bitmap,
                size.toInt(),
                hasShadow
            )
        )
    }
}
