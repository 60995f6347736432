/*
 * Renders a Braze TextAnnouncementCard as the text-only counterpart of the short news card view: a
 * title, a description, an action hint and a discard button, with no image. bindViewHolder runs
 * the base binding, then fills the private ViewHolder that createViewHolder produced. Pressing
 * discard marks the card dismissed before asking Braze to refresh content cards.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.braze.Braze
import com.braze.models.cards.TextAnnouncementCard
import com.braze.support.StringUtils
import de.elletec.plus.ui.braze.databinding.TextAnnouncementContentCardBinding

class RtlPlusTextAnnouncementContentCardView(context: Context) : RtlPlusBaseContentCardView<TextAnnouncementCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder {
        val binding = TextAnnouncementContentCardBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)
        return ViewHolder(binding, isUnreadIndicatorEnabled)
    }

    override fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: TextAnnouncementCard) {
        super.bindViewHolder(viewHolder, card)
        // Relies on createViewHolder having returned this class's ViewHolder; any other holder
        // type fails the cast with ClassCastException.
        val rtlPlusViewHolder = viewHolder as ViewHolder

        setOptionalTextView(rtlPlusViewHolder.title, card.title)
        setOptionalTextView(rtlPlusViewHolder.description, card.description)

        val domain = card.domain
        // The hint prefers the domain and only uses the URL when the domain is null or blank.
        val actionHint = if (StringUtils.isNullOrBlank(domain)) card.url else domain
        rtlPlusViewHolder.setActionHintText(actionHint)

        rtlPlusViewHolder.discardButton.setOnClickListener { dismissCard(card, this, it) }
    }

    private fun dismissCard(card: TextAnnouncementCard, view: RtlPlusTextAnnouncementContentCardView, clickedView: View) {
        card.isDismissed = true
        Braze.getInstance(view.context).requestContentCardsRefresh(false)
    }

    /**
     * Exposes the binding's views to bindViewHolder; the binding root goes to the base holder
     * together with the unread-indicator flag.
     */
    private class ViewHolder(binding: TextAnnouncementContentCardBinding, isUnreadIndicatorEnabled: Boolean) :
        RtlPlusContentCardViewHolder(binding.root, isUnreadIndicatorEnabled) {
        val title: TextView = binding.tvTitle
        val description: TextView = binding.tvDescription
        val discardButton: Button = binding.btnDiscard
    }
}
