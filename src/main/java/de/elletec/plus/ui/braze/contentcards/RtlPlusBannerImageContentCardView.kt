/*
 * Renders Braze banner image cards. createViewHolder inflates the banner layout into a private
 * ViewHolder. bindViewHolder runs the shared base binding first, then loads the card's image URL
 * into the banner image view at the card's aspect ratio.
 */
package de.elletec.plus.ui.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.braze.models.cards.BannerImageCard
import de.elletec.plus.ui.braze.databinding.BannerImageContentCardBinding

class RtlPlusBannerImageContentCardView(context: Context) :
    RtlPlusBaseContentCardView<BannerImageCard>(context) {

    override fun createViewHolder(
        parent: ViewGroup?,
    ): RtlPlusContentCardViewHolder {
        return ViewHolder(isUnreadIndicatorEnabled, BannerImageContentCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false))
    }

    override fun bindViewHolder(viewHolder: RtlPlusContentCardViewHolder, card: BannerImageCard) {
        super.bindViewHolder(viewHolder, card)
        // Holders reach this method from createViewHolder above, so the cast matches; any other
        // holder would throw ClassCastException.
        viewHolder as ViewHolder
        setOptionalCardImage(viewHolder.imageView, card.aspectRatio, card.imageUrl, card)
    }

    private class ViewHolder(
        isUnreadIndicatorEnabled: Boolean,
        binding: BannerImageContentCardBinding,
    ) :
        RtlPlusContentCardViewHolder(
            binding.root,
            isUnreadIndicatorEnabled,
        ) {
        val imageView = binding.ivBannerImage
    }
}
