/*
 * Renders a Braze text announcement content card, the text-only counterpart of the short news
 * view. createViewHolder inflates the layout and caches the title, description and discard button.
 * bindCard runs the base binding, fills the texts and action hint, and wires the discard button.
 * Discarding marks the card dismissed, then asks Braze to refresh content cards.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.braze.Braze
import com.braze.models.cards.TextAnnouncementCard

import de.elletec.plus.ui.mobile.braze.databinding.TextAnnouncementContentCardBinding

/**
 * A Content Card view for a Text Announcement Card.
 * Contains logic for displaying the information included in a Text Announcement Card.
 *
 * @param context The context of the view
 */
internal class RtlPlusTextAnnouncementContentCardView(
    context: Context,
) : RtlPlusBaseContentCardView<TextAnnouncementCard>(context) {

    /**
     * attachToRoot is false so the parent attaches the row; the unread-indicator flag is read when
     * the holder is made.
     */
    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder =
        ViewHolder(
            binding = TextAnnouncementContentCardBinding.inflate(
                LayoutInflater.from(viewGroup?.context),
                viewGroup,
                false
            ),
            isUnreadIndicatorEnabled = isUnreadIndicatorEnabled
        )

    override fun bindCard(
        viewHolder: RtlPlusContentCardViewHolder,
        card: TextAnnouncementCard
    ) {
        super.bindCard(viewHolder, card)

        // The cast relies on holders coming from createViewHolder above. The action hint is the
        // domain when present, else the URL; a blank domain such as " " falls back to the URL.
        with(viewHolder as ViewHolder) {
            setOptionalTextView(title, card.title)
            setOptionalTextView(description, card.description)
            setActionHintLabel(if (card.domain.isNullOrBlank()) card.url else card.domain)
            discardButton.setOnClickListener {
                // dismiss the card and refresh the content cards
                card.isDismissed = true
                // The refresh is requested only after the card is flagged as dismissed.
                Braze.getInstance(this@RtlPlusTextAnnouncementContentCardView.context).requestContentCardsRefresh(false)
            }
        }
    }

    /**
     * Caches the bound views once per holder.
     */
    private class ViewHolder(binding: TextAnnouncementContentCardBinding, isUnreadIndicatorEnabled: Boolean) : RtlPlusContentCardViewHolder(binding.root, isUnreadIndicatorEnabled) {
        val title: TextView = binding.tvTitle
        val description: TextView = binding.tvDescription
        val discardButton: Button = binding.btnDiscard
    }
}
