/*
 * Renders a Braze short news content card. createViewHolder inflates the short-news layout and
 * caches its title, description, image and discard button in a holder. bindCard then runs the base
 * binding and fills those views from the card. The discard button marks the card dismissed and
 * then asks Braze to refresh content cards.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.braze.Braze
import com.braze.models.cards.ShortNewsCard

import de.elletec.plus.ui.mobile.braze.databinding.ShortNewsContentCardBinding

/**
 * A Content Card view for a Short News Card.
 * Contains logic for displaying the information included in a Short News Card.
 *
 * @param context The context of the view
 */
internal class RtlPlusShortNewsContentCardView(
    context: Context,
) : RtlPlusBaseContentCardView<ShortNewsCard>(context) {

    /**
     * Inflates with attachToRoot false so the parent attaches the row itself; the holder takes the
     * view's isUnreadIndicatorEnabled value at the moment it is created.
     */
    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder =
        ViewHolder(
            binding = ShortNewsContentCardBinding.inflate(
                LayoutInflater.from(viewGroup?.context),
                viewGroup,
                false
            ),
            isUnreadIndicatorEnabled = isUnreadIndicatorEnabled
        )

    override fun bindCard(
        viewHolder: RtlPlusContentCardViewHolder,
        card: ShortNewsCard
    ) {
        super.bindCard(viewHolder, card)
        // The cast relies on holders coming from createViewHolder above. The action hint shows the
        // domain, or the URL when the domain is null or blank; for example, domain "" with a URL
        // set shows the URL.
        with(viewHolder as ViewHolder) {
            setOptionalTextView(title, card.title)
            setOptionalTextView(description, card.description)
            setActionHintLabel(if (card.domain.isNullOrBlank()) card.url else card.domain)
            setOptionalCardImage(imageView, 1f, card.imageUrl, card)
            safeSetClipToOutline(imageView)
            discardButton.setOnClickListener {
                // dismiss the card and refresh the content cards
                card.isDismissed = true
                // The refresh is requested only after isDismissed has been set on the card.
                Braze.getInstance(this@RtlPlusShortNewsContentCardView.context).requestContentCardsRefresh(false)
            }
        }
    }

    /**
     * Looks up the binding's views once per holder, so every bind reuses them.
     */
    private class ViewHolder(binding: ShortNewsContentCardBinding, isUnreadIndicatorEnabled: Boolean) : RtlPlusContentCardViewHolder(binding.root, isUnreadIndicatorEnabled) {
        val title: TextView = binding.tvTitle
        val description: TextView = binding.tvDescription
        val imageView: ImageView = binding.ivCardImage
        val discardButton: Button = binding.btnDiscard
    }
}
