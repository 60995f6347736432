/*
 * Replaces the full-screen in-app message button setup. For each message button, it puts the
 * button's text on the matching view as both label and content description, so screen readers
 * announce the same label that is shown.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.views.InAppMessageFullView

/**
 * Full In-App-Message view that sets text and content description of the message buttons.
 */
class RtlPlusInAppMessageFullView(
    context: Context?,
    attributeSet: AttributeSet?
) : InAppMessageFullView(context, attributeSet) {

    override fun setMessageButtons(messageButtons: List<MessageButton>) {
        val buttonViews = getMessageButtonViews(messageButtons.size)
        val size = messageButtons.size
        // Views are matched to message buttons by index; views that are not a Button are left
        // unchanged.
        messageButtons.forEachIndexed { index, messageButton ->
            val buttonView = buttonViews[index]
            if (size <= index) {
                buttonView.visibility = View.GONE
            } else if (buttonView is Button) {
                buttonView.text = messageButton.text
                buttonView.contentDescription = messageButton.text
            }
        }
    }
}
