/*
 * Turns a slide-up in-app message into the SDK's InAppMessageSlideupView, built from the app's own
 * slide-up layout. Inflation and parameter application come first, then the message image is
 * rendered when present. After that, background, text, icon, chevron and margins are copied from
 * the message onto the view. Like the modal factory, it keeps no state between calls.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.app.Activity

import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.braze.ui.inappmessage.views.InAppMessageSlideupView

import de.elletec.plus.ui.mobile.braze.R

/**
 * Builds the slide-up in-app message view from the app's slide-up layout.
 */
class RtlPlusInAppMessageSlideupViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): InAppMessageSlideupView {
        val context = activity.applicationContext
        // Only slide-up messages may reach this factory; another message type fails this cast with
        // ClassCastException.
        val inAppMessageSlideup = inAppMessage as InAppMessageSlideup
        // Inflated without a parent; the layout's root view must be an InAppMessageSlideupView.
        val inAppMessageView =
            activity.layoutInflater.inflate(R.layout.inappmessage_slideup, null) as InAppMessageSlideupView
        // Unlike the modal view, this view takes only the message here, with no context.
        inAppMessageView.applyInAppMessageParameters(inAppMessage)
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageSlideup)
        val messageImageView = inAppMessageView.messageImageView
        // Skipped when the message has no image URL or the layout has no image view.
        if (!imageUrl.isNullOrEmpty() && messageImageView != null) {
            Braze.getInstance(context).imageLoader.renderUrlIntoInAppMessageView(
                context,
                inAppMessage,
                imageUrl,
                messageImageView,
                BrazeViewBounds.IN_APP_MESSAGE_SLIDEUP
            )
        }
        inAppMessageView.run {
            setMessageBackgroundColor(inAppMessageSlideup.backgroundColor)
            // Null message text and a null icon become empty strings.
            setMessage(inAppMessageSlideup.message ?: "")
            setMessageTextColor(inAppMessageSlideup.messageTextColor)
            setMessageTextAlign(inAppMessageSlideup.messageTextAlign)
            setMessageIcon(inAppMessageSlideup.icon ?: "", inAppMessageSlideup.iconColor, inAppMessageSlideup.iconBackgroundColor)
            // The chevron gets the message's click action along with its colour.
            setMessageChevron(inAppMessageSlideup.chevronColor, inAppMessageSlideup.clickAction)
            resetMessageMargins(inAppMessageSlideup.imageDownloadSuccessful)
        }
        return inAppMessageView
    }
}
