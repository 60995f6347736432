/*
 * Modal in-app message view that overrides button setup. Each message button's view gets the
 * button text as both label and content description, so accessibility services announce the
 * visible text.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.views.InAppMessageModalView

class RtlPlusInAppMessageModalView(
    context: Context?,
    attributeSet: AttributeSet?
) : InAppMessageModalView(context, attributeSet) {

    override fun setMessageButtons(messageButtons: List<MessageButton>) {
        val buttonViews = getMessageButtonViews(messageButtons.size)
        val size = messageButtons.size
        val openInline = messageButtons.isNotEmpty() && messageButtons[0].openUriInWebview
        messageButtons.forEachIndexed { index, messageButton ->
            val buttonView = buttonViews[index]
            when {
                size <= index -> {
                    buttonView.visibility = View.GONE
                }
                // Only Button views are updated; other view types keep their state.
                buttonView is Button -> {
                    buttonView.text = messageButton.text
                    buttonView.contentDescription = messageButton.text
                }
            }
        }
    }
}
