/*
 * Binds one for-you feed entry into the hero banner layout (texts, premium icon, click and
 * thumbnail) and returns the Disposable of the image load.
 */
package de.elletec.plus.ui.mobile.foryoufeed.feed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.Disposable

import de.elletec.plus.ui.common.extensions.forYouEntrySubtitle
import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedHeroBannerBinding

/**
 * Holder for every feed entry but music artists (ArtistHeroBannerViewHolder).
 */
internal data class HeroBannerViewHolder(
    private val binding: ItemForYouFeedHeroBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The with block's last expression, Coil's load call, is the result, so the caller gets the
     * Disposable of the thumbnail request and can cancel it.
     */
    fun bind(
        item: ForYouFeedItem.ForYouFeedEntryItem,
        onClickListener: (() -> Unit)?
    ): Disposable = with(binding) {
        root.setOnClickListener { onClickListener?.invoke() }
        tvElementTitle.text = item.forYouFeedEntry.elementTitle
        tvTitle.text = item.forYouFeedEntry.title
        tvSubTitle.text = item.forYouFeedEntry.forYouEntrySubtitle(root.context)
        // The premium icon shows exactly when hasAccessToMediaTier is false.
        viewIconPremium.icon.isVisible = !item.hasAccessToMediaTier

        ivMediaImage.load(item.forYouFeedEntry.thumbNailUrl)
    }
}
