/*
 * Renders Braze captioned image cards with a title, description, action hint, image and discard
 * button. After the base binding, bindViewHolder fills the two texts and labels the action hint.
 * It then loads the image at the card's aspect ratio. Discarding marks the card dismissed and asks
 * Braze to refresh the content cards.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.braze.Braze
import com.braze.models.cards.CaptionedImageCard
import com.braze.support.StringUtils
import de.elletec.plus.ui.braze.databinding.CaptionedImageContentCardBinding

class RtlPlusCaptionedImageContentCardView(context: Context) :
    RtlPlusBaseContentCardView<CaptionedImageCard>(context) {

    override fun createViewHolder(
        parent: ViewGroup?,
    ): RtlPlusContentCardViewHolder {
        return ViewHolder(isUnreadIndicatorEnabled, CaptionedImageContentCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
    }

    override fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: CaptionedImageCard) {
        super.bindViewHolder(viewHolder, card)
        // The holder comes from this class's createViewHolder; a holder of another type would
        // throw ClassCastException.
        viewHolder as ViewHolder

        setOptionalTextView(viewHolder.title, card.title)
        setOptionalTextView(viewHolder.description, card.description)
        // Uses the domain unless it is null or blank; for example, a domain of "" or "  " falls
        // back to card.url.
        viewHolder.setActionHintText(if (StringUtils.isNullOrBlank(card.domain)) card.url else card.domain)
        setOptionalCardImage(viewHolder.imageView, card.aspectRatio, card.imageUrl, card)

        viewHolder.discardButton.setOnClickListener {
            // Only sets the dismissed flag here; the list changes after the requested refresh.
            card.isDismissed = true
            Braze.getInstance(context).requestContentCardsRefresh(false)
        }
    }

    private class ViewHolder(
        isUnreadIndicatorEnabled: Boolean,
        binding: CaptionedImageContentCardBinding,
    ) :
        RtlPlusContentCardViewHolder(
            binding.root,
            isUnreadIndicatorEnabled,
        ) {
        val title = binding.tvTitle
        val description = binding.tvImageDescription
        val imageView = binding.ivCardImage
        val discardButton: Button = binding.btnDiscard
    }
}
