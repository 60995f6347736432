/*
 * Full-screen Braze in-app message view subclass whose only change is how message button labels
 * are applied; its two-argument constructor lets it be inflated from XML layouts.
 */
package de.elletec.plus.ui.braze.iam

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.views.InAppMessageFullView

class RtlPlusInAppMessageFullView : InAppMessageFullView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Takes a list of [com.braze.models.inappmessage.MessageButton] objects and sets the text from
     * them on the buttons.
     */
    override fun setMessageButtons(messageButtons: List<MessageButton>) {
        // Asks the base view for as many button views as there are message buttons; each message
        // button's text becomes both the label and the accessibility description, but only on
        // views that are Buttons.
        val buttons = getMessageButtonViews(messageButtons.size)

        messageButtons.forEachIndexed { idx, messageButton ->
            val buttonView = buttons[idx]
            if (messageButtons.size > idx) {
                if (buttonView is Button) {
                    buttonView.text = messageButton.text
                    buttonView.contentDescription = messageButton.text
                }
            } else {
                buttonView.visibility = GONE
            }
        }
    }


}
