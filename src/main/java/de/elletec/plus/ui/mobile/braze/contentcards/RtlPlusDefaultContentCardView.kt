/*
 * Serves as the fallback view for card types with no dedicated view. It inflates Braze's default
 * card layout with the unread indicator turned off. bindCard is left empty, which skips the base
 * binding, so no pin icon, unread bar or click handlers are set.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.braze.models.cards.Card
import com.braze.ui.R

/**
 * Fallback card view for unknown or unsupported card types.
 * [bindCard] intentionally binds nothing.
 */

internal class RtlPlusDefaultContentCardView(context: Context) : RtlPlusBaseContentCardView<Card>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?) = RtlPlusContentCardViewHolder(
        view = LayoutInflater.from(viewGroup?.context).inflate(
            R.layout.com_braze_default_content_card,
            viewGroup,
            false
        )!!,
        showUnreadIndicator = false
    )

    override fun bindCard(viewHolder: RtlPlusContentCardViewHolder, card: Card) {

    }
}
