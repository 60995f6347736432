package de.elletec.plus.ui.common.braze.view

import android.content.Context
import android.util.AttributeSet
import com.braze.ui.inappmessage.views.InAppMessageImageView

/**
 * The image view of the content card layouts (captioned image, short news): Braze's in-app message image view, which
 * clips the image to its corner radii and keeps the card's aspect ratio.
 */
class RtlInAppMessageImageView(context: Context, attrs: AttributeSet?) : InAppMessageImageView(context, attrs)
