/*
 * Turns a modal in-app message from the Braze SDK into a RtlPlusInAppMessageModalView, picking one
 * of two layouts by the message's image style. The view is inflated first and filled with the
 * message's parameters. The image is then rendered into it, the frame click, colours and buttons
 * are wired, and the text fields are filled only for the non-graphic layout. Close-button touch
 * area and directional navigation come last. All values come from the message and from the
 * manager's dismissal setting; the factory holds no state of its own.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.app.Activity

import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.enums.inappmessage.ImageStyle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView

import de.elletec.plus.ui.mobile.braze.R

/**
 * Builds RtlPlusInAppMessageModalView for modal in-app messages, in graphic or text layout.
 */
class RtlPlusInAppMessageModalViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): RtlPlusInAppMessageModalView {
        // The application context is used for applying parameters and loading the image, so
        // neither keeps a reference to the activity beyond inflation.
        val context = activity.applicationContext
        // A precondition: the factory must only receive modal messages, since any other
        // IInAppMessage type makes this cast throw ClassCastException.
        val inAppMessageModal = inAppMessage as InAppMessageModal
        val graphicMessage = inAppMessageModal.imageStyle == ImageStyle.GRAPHIC
        // A GRAPHIC image style selects inappmessage_modal_graphic; every other style selects
        // inappmessage_modal.
        val inAppMessageView = inflateModalView(activity, graphicMessage)
        inAppMessageView.applyInAppMessageParameters(context, inAppMessageModal)
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageModal)
        val messageImageView = inAppMessageView.messageImageView
        // The image is only requested when a URL exists and the inflated layout actually contains
        // an image view; otherwise the step is skipped silently.
        if (!imageUrl.isNullOrEmpty() && messageImageView != null) {
            Braze.getInstance(context).imageLoader.renderUrlIntoInAppMessageView(
                context,
                inAppMessage,
                imageUrl,
                messageImageView,
                BrazeViewBounds.IN_APP_MESSAGE_MODAL
            )
        }
        // A tap on the frame around the modal closes it only where the manager is set to do so.
        inAppMessageView.frameView?.setOnClickListener {
            // The manager setting is read at click time, not at creation, so a change to it
            // applies to views that are already built.
            if (BrazeInAppMessageManager.getInstance().doesClickOutsideModalViewDismissInAppMessageView) {
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
            }
        }
        inAppMessageView.setMessageBackgroundColor(inAppMessage.backgroundColor)
        // Without a frame colour in the message, the frame keeps the colour from the layout.
        inAppMessageModal.frameColor?.let { inAppMessageView.setFrameColor(it) }
        inAppMessageView.setMessageButtons(inAppMessageModal.messageButtons)
        inAppMessageView.setMessageCloseButtonColor(inAppMessageModal.closeButtonColor)
        // Header, body text, icon and alignment are only applied to the text layout.
        if (!graphicMessage) {
            inAppMessageView.run {
                setMessage(inAppMessage.message ?: "")
                setMessageTextColor(inAppMessage.messageTextColor)
                setMessageHeaderText(inAppMessageModal.header ?: "")
                setMessageHeaderTextColor(inAppMessageModal.headerTextColor)
                // A null icon is passed on as an empty string together with its colours.
                setMessageIcon(inAppMessage.icon ?: "", inAppMessage.iconColor, inAppMessage.iconBackgroundColor)
                setMessageHeaderTextAlignment(inAppMessageModal.headerTextAlign)
                setMessageTextAlign(inAppMessageModal.messageTextAlign)
                // The margins depend on whether the message's image download succeeded.
                resetMessageMargins(inAppMessageModal.imageDownloadSuccessful)
            }
        }
        // Only done when the layout has a close button.
        inAppMessageView.messageCloseButtonView?.let { inAppMessageView.setLargerCloseButtonClickArea(it) }
        // Directional navigation is set up from the number of buttons, so it matches the buttons
        // set earlier from the same list.
        inAppMessageView.setupDirectionalNavigation(inAppMessageModal.messageButtons.size)
        return inAppMessageView
    }

    /**
     * Inflated without a parent, so the layout's root attributes are not resolved against a
     * container, and the root must be a RtlPlusInAppMessageModalView or the cast throws.
     */
    private fun inflateModalView(activity: Activity, isGraphic: Boolean): RtlPlusInAppMessageModalView {
        val viewLayout =
            if (isGraphic) R.layout.inappmessage_modal_graphic else R.layout.inappmessage_modal
        return activity.layoutInflater.inflate(viewLayout, null) as RtlPlusInAppMessageModalView
    }
}
