/*
 * Configures a MessageView: its text, also used as the content description, a top margin, and a
 * click listener reporting code 2 for the badge.
 */
package app.inapp

import android.widget.RelativeLayout
import com.minevel.aiqua.sdk.inapp.ui.MessageView

class MessageSetupAction(
    private val messageText: String,
    private val topMargin: Int,
    private val badge: ExpandableInAppView,
) : (MessageView) -> Unit {
    override fun invoke(message: MessageView) {
        message.apply {
            text = messageText
            contentDescription = messageText
            (layoutParams as RelativeLayout.LayoutParams).setMargins(0, topMargin, 0, 0)
            setOnClickListener(ActionClickListener(badge, 2))
        }
    }
}
