/*
 * Renders Braze captioned image cards with a title, description, image, action hint and discard
 * button. bindCard runs the base binding, fills the text views, labels the hint with the card's
 * domain or URL, and loads the image. Tapping discard marks the card dismissed and asks Braze to
 * refresh the cards.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braze.Braze
import com.braze.models.cards.CaptionedImageCard
import de.elletec.plus.ui.mobile.braze.databinding.CaptionedImageContentCardBinding

/**
 * Renders a regular captioned image.
 */

internal class RtlPlusCaptionedImageContentCardView(context: Context) : RtlPlusBaseContentCardView<CaptionedImageCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder {
        return ViewHolder(
            unreadIndicatorEnabled = isUnreadIndicatorEnabled,
            binding = CaptionedImageContentCardBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)
        )
    }

    override fun bindCard(viewHolder: RtlPlusContentCardViewHolder, card: CaptionedImageCard) {
        super.bindCard(viewHolder, card)
        (viewHolder as ViewHolder).apply {
            setOptionalTextView(title, card.title)
            setOptionalTextView(description, card.description)
            // A null or blank domain falls back to the card URL. For example, an empty domain
            // shows the URL on the hint button instead.
            setActionHintLabel(if (card.domain.isNullOrBlank()) card.url else card.domain)
            setOptionalCardImage(imageView, card.aspectRatio, card.imageUrl, card)
            discardButton.setOnClickListener {
                // The card is flagged before the refresh is requested, so the reloaded list
                // reflects the dismissal.
                card.isDismissed = true
                val brazeInstance = Braze.getInstance(context)
                brazeInstance.requestContentCardsRefresh(false)
            }
        }
    }

    private class ViewHolder(
        unreadIndicatorEnabled: Boolean,
        binding: CaptionedImageContentCardBinding,
    ) : RtlPlusContentCardViewHolder(binding.root, unreadIndicatorEnabled) {
        val title: TextView = binding.tvTitle
        val description: TextView = binding.tvImageDescription
        val imageView: ImageView = binding.ivCardImage
        val discardButton: Button = binding.btnDiscard
    }
}
