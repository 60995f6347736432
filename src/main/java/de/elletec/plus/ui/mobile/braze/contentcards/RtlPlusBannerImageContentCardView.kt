/*
 * Renders Braze image-only cards as a plain banner. createViewHolder inflates the banner layout
 * and passes on whether the unread indicator is enabled. bindCard first runs the shared base
 * binding for the pin icon, unread bar and clicks, and then loads the card's image at the card's
 * aspect ratio.
 */
package de.elletec.plus.ui.mobile.braze.contentcards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.braze.models.cards.ImageOnlyCard
import de.elletec.plus.ui.mobile.braze.databinding.BannerImageContentCardBinding

/**
 * Renders a banner image.
 */

internal class RtlPlusBannerImageContentCardView(context: Context) : RtlPlusBaseContentCardView<ImageOnlyCard>(context) {

    override fun createViewHolder(viewGroup: ViewGroup?): RtlPlusContentCardViewHolder {
        return ViewHolder(
            unreadIndicatorEnabled = isUnreadIndicatorEnabled,
            binding = BannerImageContentCardBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)
        )
    }

    override fun bindCard(viewHolder: RtlPlusContentCardViewHolder, card: ImageOnlyCard) {
        super.bindCard(viewHolder, card)
        (viewHolder as ViewHolder).apply {
            setOptionalCardImage(imageView, card.aspectRatio, card.imageUrl, card)
        }
    }

    private class ViewHolder(
        unreadIndicatorEnabled: Boolean,
        binding: BannerImageContentCardBinding,
    ) : RtlPlusContentCardViewHolder(binding.root, unreadIndicatorEnabled) {
        val imageView: ImageView = binding.ivBannerImage
    }
}
