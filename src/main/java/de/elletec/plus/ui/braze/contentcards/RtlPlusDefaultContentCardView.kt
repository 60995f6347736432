/*
 * Content card view for any Card that needs no custom layout: it inflates the Braze default
 * content card layout into a holder with the unread indicator off, and it binds nothing itself.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.braze.models.cards.Card
import com.braze.ui.R

class RtlPlusDefaultContentCardView(context: Context) : RtlPlusBaseContentCardView<Card>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder {
        val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.com_braze_default_content_card, viewGroup, false)

        return RtlPlusContentCardViewHolder(view, false)
    }

    override fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: Card) {
        // No customization needed
    }
}
