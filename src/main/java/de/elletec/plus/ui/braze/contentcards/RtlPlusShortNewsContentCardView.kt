/*
 * Renders a Braze ShortNewsCard through a view-binding layout with a title, a description, an
 * action hint, an image and a discard button. createViewHolder builds the private ViewHolder, and
 * bindViewHolder casts back to it, so the two must stay paired. Binding runs the base binding
 * first, then fills the fields. It also wires the discard button to mark the card dismissed and
 * request a content card refresh.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braze.Braze
import com.braze.models.cards.ShortNewsCard
import com.braze.support.StringUtils
import de.elletec.plus.ui.braze.databinding.ShortNewsContentCardBinding

class RtlPlusShortNewsContentCardView(context: Context) : RtlPlusBaseContentCardView<ShortNewsCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder {
        val binding = ShortNewsContentCardBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)

        return ViewHolder(binding, isUnreadIndicatorEnabled)
    }

    override fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: ShortNewsCard) {
        super.bindViewHolder(viewHolder, card)
        // The cast only holds because createViewHolder returns this class's ViewHolder; a holder
        // from any other card view would throw ClassCastException here.
        val rtlPlusViewHolder = viewHolder as ViewHolder

        setOptionalTextView(rtlPlusViewHolder.title, card.title)
        setOptionalTextView(rtlPlusViewHolder.description, card.description)
        val domain = card.domain
        // A null or blank domain falls back to the card URL, so the hint shows the domain when
        // there is one and otherwise the raw link.
        val actionHint = if (StringUtils.isNullOrBlank(domain)) card.url else domain
        rtlPlusViewHolder.setActionHintText(actionHint)
        setOptionalCardImage(rtlPlusViewHolder.imageView, 1.0f, card.imageUrl, card)
        safeSetClipToOutline(rtlPlusViewHolder.imageView)

        rtlPlusViewHolder.discardButton.setOnClickListener { dismissCard(card, this, it) }
    }

    /**
     * Only card and the context of view are used; the card is flagged dismissed first, then the
     * Braze singleton is asked to refresh content cards with false passed.
     */
    private fun dismissCard(card: ShortNewsCard, view: RtlPlusShortNewsContentCardView, clickedView: View) {
        card.isDismissed = true
        Braze.getInstance(view.context).requestContentCardsRefresh(false)
    }

    private class ViewHolder(binding: ShortNewsContentCardBinding, isUnreadIndicatorEnabled: Boolean) :
        RtlPlusContentCardViewHolder(binding.root, isUnreadIndicatorEnabled) {
        val title: TextView = binding.tvTitle
        val description: TextView = binding.tvDescription
        val imageView: ImageView = binding.ivCardImage
        val discardButton: Button = binding.btnDiscard
    }
}
