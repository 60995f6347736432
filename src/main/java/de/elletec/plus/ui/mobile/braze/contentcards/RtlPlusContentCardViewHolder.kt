package de.elletec.plus.ui.mobile.braze.contentcards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.braze.ui.contentcards.view.ContentCardViewHolder
import de.elletec.plus.ui.mobile.braze.R

/**
 * Base view holder class for other view holders to extend. Provides access to common view components and methods.
 */

internal open class RtlPlusContentCardViewHolder(
    view: View,
    showUnreadIndicator: Boolean,
) : ContentCardViewHolder(view, showUnreadIndicator) {

    /**
     * Lookups are nullable because a layout may lack these ids. The setters then do nothing.
     */
    private val unreadBar: View? = view.findViewById(R.id.vUnreadBar)
    private val pinnedIcon: ImageView? = view.findViewById(R.id.ivPinnedIcon)
    /**
     * Public so the base card view can attach clicks to it and hide it.
     */
    val actionHintButton: Button? = view.findViewById(R.id.btnActionHint)

    /**
     * The background is only applied when the indicator is enabled. Otherwise the bar starts
     * hidden.
     */
    init {
        unreadBar?.let {
            it.isVisible = showUnreadIndicator
            if (showUnreadIndicator) {
                it.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.com_braze_content_cards_unread_bar_background
                )
            }
        }
    }

    // Braze's holder has final setters of these names for its own view ids; the app's layouts use its own ids.
    fun setActionHintLabel(text: String?) {
        actionHintButton?.text = text
    }

    fun setPinnedIconShown(isVisible: Boolean) {
        pinnedIcon?.isVisible = isVisible
    }

    /**
     * Called on every bind, so it overrides the visibility set in init.
     */
    fun setUnreadBarShown(isVisible: Boolean) {
        unreadBar?.isVisible = isVisible
    }
}
