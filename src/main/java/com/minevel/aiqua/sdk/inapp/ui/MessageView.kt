/*
 * A view subclass that adds a mutable text property, starting as an empty string, and has one
 * constructor passing a zero style attribute.
 */
package com.minevel.aiqua.sdk.inapp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import n.x_2

@SuppressLint("AppCompatCustomView")
public class MessageView : x_2 {
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {}

    public var text: String = ""
}
