/*
 * Builds full-screen Braze in-app messages on top of the custom full view. createInAppMessageView
 * inflates a graphic or a text layout, then fills in the image, buttons and text. On tablets it
 * may center a fixed-size background, and it sets up button navigation. A posted callback later
 * caps the scroll view's height through resizeContentHeight, once real heights can be read.
 */
package de.elletec.plus.ui.braze.iam

import android.app.Activity
import android.content.Context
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
import com.braze.ui.support.ViewUtils
import de.elletec.plus.ui.braze.R
import kotlin.ranges.coerceAtMost

class RtlPlusInAppMessageFullViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): RtlPlusInAppMessageFullView {

        val applicationContext = activity.applicationContext
        // The cast means this factory only accepts full in-app messages; any other IInAppMessage
        // type throws ClassCastException.
        val fullInAppMessage = inAppMessage as InAppMessageFull
        val isGraphicMessage = fullInAppMessage.imageStyle == ImageStyle.GRAPHIC

        val inAppMessageView = inflateFullView(activity, isGraphicMessage)
        inAppMessageView.createAppropriateViews(activity, fullInAppMessage, isGraphicMessage)

        // Sets up the in-app message image view
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(fullInAppMessage)
        val imageView = inAppMessageView.messageImageView
        // The image is only loaded when there is a URL and the layout has an image view; otherwise
        // the image view is left unfilled.
        if (!imageUrl.isNullOrEmpty() && imageView != null) {
            Braze.getInstance(applicationContext)
                .imageLoader
                .renderUrlIntoInAppMessageView(applicationContext,
                    inAppMessage,
                    imageUrl,
                    imageView,
                    BrazeViewBounds.NO_BOUNDS
                )
        }

        // Sets up clicks.
        inAppMessageView.frameView?.setOnClickListener(null)

        // Sets up the buttons.
        inAppMessageView.setMessageButtons(fullInAppMessage.messageButtons)

        // Graphic messages show only an image, so text, header, alignment, margins and half-height
        // image sizing apply only to the text layout; a null message or header is passed as an
        // empty string.
        if (!isGraphicMessage) {
            // Sets up the message text
            inAppMessageView.setMessage(fullInAppMessage.message ?: "")

            // Sets up the header message
            inAppMessageView.setMessageHeaderText(fullInAppMessage.header ?: "")

            // Set up the text alignment in the header and message
            inAppMessageView.setMessageTextAlign(fullInAppMessage.messageTextAlign)

            // Resets the message margins depending on whether the image was downloaded.
            inAppMessageView.resetMessageMargins(fullInAppMessage.imageDownloadSuccessful)

            // Use half-height images.
            val imageViewAsInAppImageView = inAppMessageView.messageImageView
            val inAppMessageImageView = imageViewAsInAppImageView as? InAppMessageImageView
            inAppMessageImageView?.setToHalfParentHeight(true)
        }

        applyCenteredLayout(activity, fullInAppMessage, inAppMessageView)

        val buttonCount = fullInAppMessage.messageButtons.size
        inAppMessageView.setupDirectionalNavigation(buttonCount)

        val scrollView =
            inAppMessageView.findViewById<View>(R.id.com_braze_inappmessage_full_scrollview)
        if (scrollView != null) {
            val allContentParent =
                inAppMessageView.findViewById<View>(R.id.com_braze_inappmessage_full_all_content_parent)
            // Deferred with post so the resize runs on a later UI-thread pass, when scrollView and
            // allContentParent have laid-out heights rather than the unmeasured values present
            // right after inflation.
            scrollView.post {
                resizeContentHeight(
                    allContentParent,
                    inAppMessageView,
                    fullInAppMessage,
                    applicationContext,
                    scrollView
                )
            }
        }

        return inAppMessageView
    }

    private fun inflateFullView(
        activity: Activity,
        isGraphic: Boolean
    ): RtlPlusInAppMessageFullView {
        val layout =
            if (isGraphic) R.layout.inappmessage_full_graphic else R.layout.inappmessage_full
        // Inflated with a null root, so the view is not attached to any parent here; the root
        // element of both layouts must be RtlPlusInAppMessageFullView, or the cast throws.
        return activity.layoutInflater.inflate(layout, null /* root */) as RtlPlusInAppMessageFullView
    }

    /**
     * Caps the scroll view's height at half of the content parent's height, less the text
     * container's top and bottom margins, less a further 64dp when there are buttons. Example: a
     * 2000px parent gives 1000; margins of 24 and 24 take 48; with buttons at 3x density, 64dp
     * takes 192, so the maximum is 760. A 900px scroll view shrinks to 760, while a 500px one
     * stays at 500.
     */
    private fun resizeContentHeight(
        allContentParent: View,
        inAppMessageFullView: RtlPlusInAppMessageFullView,
        inAppMessageFull: InAppMessageFull,
        applicationContext: Context,
        scrollView: View
    ) {
        val halfScreenHeight = allContentParent.height / 2
        val textAndButtonContainer =
            inAppMessageFullView.findViewById<View>(R.id.com_braze_inappmessage_full_text_and_button_content_parent)
        val textAndButtonContainerLayoutParams =
            textAndButtonContainer.layoutParams as ViewGroup.MarginLayoutParams
        var viewMargins =
            textAndButtonContainerLayoutParams.bottomMargin + textAndButtonContainerLayoutParams.topMargin
        if (!inAppMessageFull.messageButtons.isNullOrEmpty()) {
            viewMargins += ViewUtils.convertDpToPixels(applicationContext, 64.0).toInt()
        }
        val maxScrollViewHeight = halfScreenHeight - viewMargins
        val newScrollViewHeight = scrollView.height.coerceAtMost(maxScrollViewHeight)
        ViewUtils.setHeightOnViewLayoutParams(scrollView, newScrollViewHeight)
        // Both views are asked to lay out again so the new scroll height and the image beside it
        // are re-measured.
        scrollView.requestLayout()
        inAppMessageFullView.messageImageView?.requestLayout()
    }


    /**
     * Gives the message background a fixed size from the view's long and short edges, centered in
     * its parent, and returns whether it did so. It returns false when activity is non-null and
     * not a tablet, or when the orientation is ANY, and also when either edge is not positive.
     */
    private fun applyCenteredLayout(
        activity: Activity?,
        inAppMessage: IInAppMessage,
        view: InAppMessageFullView,
    ): Boolean {
        if (activity != null &&
            !ViewUtils.isRunningOnTablet(activity) ||
            inAppMessage.orientation == Orientation.ANY
        ) {
            return false
        }

        val longEdge = view.longEdge
        val shortEdge = view.shortEdge
        if (longEdge <= 0 || shortEdge <= 0) {
            return false
        }

        // Landscape puts the long edge on the width and anything else puts it on the height: edges
        // of 900 and 600 give 900x600 for LANDSCAPE and 600x900 for PORTRAIT.
        val layoutParams =
            if (inAppMessage.orientation == Orientation.LANDSCAPE) {
                RelativeLayout.LayoutParams(longEdge, shortEdge)
            } else {
                RelativeLayout.LayoutParams(shortEdge, longEdge)
            }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        view.getMessageBackgroundObject()?.layoutParams = layoutParams
        return true
    }
}
