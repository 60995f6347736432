/*
 * Builds the full-screen Braze in-app message view. It picks the graphic or text layout from the
 * image style, inflates it as RtlPlusInAppMessageFullView, loads the image, sets the buttons and,
 * for text messages, the header and body. On tablets it sizes and centers the message background
 * to the message orientation. It then posts a task that caps the scroll view height once layout
 * has measured it. The message must be an InAppMessageFull and both layouts must have the custom
 * view as root, or the casts throw.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.enums.inappmessage.ImageStyle
import com.braze.enums.inappmessage.Orientation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.support.convertDpToPixels
import com.braze.ui.support.isRunningOnTablet
import com.braze.ui.support.setHeightOnViewLayoutParams

import de.elletec.plus.ui.mobile.braze.R

class RtlPlusInAppMessageFullViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): RtlPlusInAppMessageFullView {
        val context = activity.applicationContext
        val inAppMessageFull = inAppMessage as InAppMessageFull
        // Graphic messages get the graphic layout and skip the text setup below.
        val graphicMessage = inAppMessageFull.imageStyle == ImageStyle.GRAPHIC
        val inAppMessageView = inflateFullView(activity, graphicMessage)
        inAppMessageView.createAppropriateViews(activity, inAppMessageFull, graphicMessage)
        // Set Image
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageFull)
        val messageImageView = inAppMessageView.messageImageView
        // The image is loaded only when a URL exists and the layout has an image view; the loader
        // is given the application context.
        if (!imageUrl.isNullOrEmpty() && messageImageView != null) {
            val imageLoader = Braze.getInstance(context).imageLoader
            imageLoader.renderUrlIntoInAppMessageView(
                context,
                inAppMessage,
                imageUrl,
                messageImageView,
                BrazeViewBounds.NO_BOUNDS
            )
        }

        // Removes any click listener from the frame view.
        inAppMessageView.frameView?.setOnClickListener(null)
        inAppMessageView.setMessageButtons(inAppMessageFull.messageButtons)
        // For text messages, a null header or message becomes an empty string, the margins depend
        // on whether the image download succeeded, and the image is set to half the parent height.
        if (!graphicMessage) {
            inAppMessageView.run {
                setMessage(inAppMessageFull.message ?: "")
                setMessageHeaderText(inAppMessageFull.header ?: "")
                setMessageTextAlign(inAppMessageFull.messageTextAlign)
                resetMessageMargins(inAppMessageFull.imageDownloadSuccessful)
                (this.messageImageView as? InAppMessageImageView)?.setToHalfParentHeight(true)
            }
        }
        // Center the message background if we're on a tablet
        centerMessageBackground(activity, inAppMessageFull, inAppMessageView)
        // Add directional navigation listeners
        inAppMessageView.setupDirectionalNavigation(inAppMessageFull.messageButtons.size)
        val scrollView: View? = inAppMessageView.findViewById(R.id.com_braze_inappmessage_full_scrollview)
        scrollView?.let { sv ->
            val containerView = inAppMessageView.requireViewById<View>(R.id.com_braze_inappmessage_full_all_content_parent)
            // Posted so the container and scroll view have been laid out; reading their heights
            // directly here would give values from before the first layout pass.
            sv.post {
                // set height of scroll view
                val halfMaxHeight: Int = containerView.height / 2
                val messageTextParentView =
                    inAppMessageView.requireViewById<View>(R.id.com_braze_inappmessage_full_text_and_button_content_parent)
                val marginParams =
                    messageTextParentView.layoutParams as ViewGroup.MarginLayoutParams
                // The .plus binds before the minus, so maxHeight is half the container minus
                // (vertical margins plus 64dp when buttons exist). Example: a 2000px container
                // gives 1000, margins are 16+16, and 64dp at density 2 is 128, so maxHeight is
                // 840. A 1200px scroll view is capped at 840; a 600px one stays at 600.
                val maxHeight: Int = halfMaxHeight - (marginParams.topMargin + marginParams.bottomMargin)
                    .plus(
                        if (inAppMessageFull.messageButtons.isNotEmpty()) {
                            convertDpToPixels(
                                context,
                                64.0
                            ).toInt()
                        } else {
                            0
                        }
                    )
                val desiredHeight: Int = sv.height.coerceAtMost(maxHeight)
                setHeightOnViewLayoutParams(sv, desiredHeight)
                // Layout is requested again for the scroll view and the image so the new height
                // takes effect.
                sv.requestLayout()
                inAppMessageView.messageImageView?.requestLayout()
            }
        }
        return inAppMessageView
    }

    /**
     * The layout root must be RtlPlusInAppMessageFullView, or the cast throws; the layout is
     * inflated without a parent.
     */
    private fun inflateFullView(activity: Activity, isGraphic: Boolean): RtlPlusInAppMessageFullView {
        val viewLayout =
            if (isGraphic) R.layout.inappmessage_full_graphic else R.layout.inappmessage_full
        return activity.layoutInflater.inflate(viewLayout, null) as RtlPlusInAppMessageFullView
    }

    private fun centerMessageBackground(
        activity: Activity?,
        inAppMessage: IInAppMessage,
        inAppMessageView: InAppMessageFullView
    ): Boolean {
        // Returns false on phones. A null activity is not treated as a phone and goes on to the
        // orientation check, where orientation ANY also returns false.
        if (activity != null && !activity.isRunningOnTablet()) {
            // Only center the message on tablets
            return false
        } else if (inAppMessage.orientation != Orientation.ANY) {
            val longEdge = inAppMessageView.longEdge
            val shortEdge = inAppMessageView.shortEdge
            // Edges not yet known (zero or negative) leave the background unchanged.
            if (longEdge <= 0 || shortEdge <= 0) {
                return false
            }
            // Set correct dimensions based on orientation and the IAM device bounds
            val layoutParams = if (inAppMessage.orientation == Orientation.LANDSCAPE) {
                RelativeLayout.LayoutParams(longEdge, shortEdge)
            } else {
                RelativeLayout.LayoutParams(shortEdge, longEdge)
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            inAppMessageView.messageBackgroundObject?.layoutParams = layoutParams
            return true
        }
        return false
    }
}
