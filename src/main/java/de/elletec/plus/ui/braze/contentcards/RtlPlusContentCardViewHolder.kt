/*
 * Base content card holder that looks up an optional unread bar, pinned icon and action hint by
 * id. A layout may lack any of these views, so each setter does nothing when its view is missing.
 * The constructor flag sets the unread bar's initial visibility and background.
 */
package de.elletec.plus.ui.braze.contentcards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.braze.ui.contentcards.view.ContentCardViewHolder
import de.elletec.plus.ui.braze.R

open class RtlPlusContentCardViewHolder(view: View, showUnreadIndicator: Boolean) : ContentCardViewHolder(view, showUnreadIndicator) {
    private val unreadBar: View? = view.findViewById(R.id.vUnreadBar)
    private val pinnedIcon: ImageView? = view.findViewById(R.id.ivPinnedIcon)
    val actionHint: Button? = view.findViewById(R.id.btnActionHint)

    init {
        unreadBar?.let {
            // Sets the initial state only; setUnreadBarVisible overrides the visibility on every
            // bind.
            it.visibility = if (showUnreadIndicator) View.VISIBLE else View.GONE

            // The background drawable is applied only when the bar starts visible.
            if (showUnreadIndicator) {
                it.background = ContextCompat.getDrawable(
                    view.context,
                    R.drawable.com_braze_content_cards_unread_bar_background,
                )
            }
        }
    }

    fun setActionHintText(text: String?) {
        actionHint?.text = text
    }

    fun setPinnedIconVisible(isVisible: Boolean) {
        pinnedIcon?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setUnreadBarVisible(isVisible: Boolean) {
        unreadBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
