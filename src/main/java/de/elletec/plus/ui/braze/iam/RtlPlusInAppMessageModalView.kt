/*
 * Modal Braze in-app message view subclass, inflatable from XML through its two-argument
 * constructor. It applies message button labels the same way as the full view: each message
 * button's text becomes the label and accessibility description of the matching view, when that
 * view is a Button.
 */
package de.elletec.plus.ui.braze.iam

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.views.InAppMessageModalView

class RtlPlusInAppMessageModalView : InAppMessageModalView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Takes a list of [com.braze.models.inappmessage.MessageButton] objects and sets the text from
     * them on the buttons.
     */
    override fun setMessageButtons(messageButtons: List<MessageButton>) {
        // Requests one button view per message button from the base modal view.
        val buttons = getMessageButtonViews(messageButtons.size)
        val openInWebView = messageButtons.isNotEmpty() && messageButtons[0].openUriInWebview

        messageButtons.forEachIndexed { idx, messageButton ->
            val buttonView = buttons[idx]
            if (messageButtons.size > idx) {
                if (buttonView is Button) {
                    buttonView.text = messageButton.text
                    buttonView.contentDescription = messageButton.text
                }
            } else {
                buttonView.visibility = View.GONE
            }
        }
    }
}
