/*
 * Fills one artist hero banner row from an entry item and loads the thumbnail with Coil. It
 * returns the image request's Disposable so a caller can cancel the load. The premium icon shows
 * only when the item lacks media-tier access.
 */
package de.elletec.plus.ui.mobile.foryoufeed.feed

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.Disposable

import de.elletec.plus.ui.mobile.foryoufeed.databinding.ItemForYouFeedArtistHeroBannerBinding

internal data class ArtistHeroBannerViewHolder(
    private val binding: ItemForYouFeedArtistHeroBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ForYouFeedItem.ForYouFeedEntryItem,
        onClickListener: (() -> Unit)?
    ): Disposable = with(binding) {
        // The click listener is set again on every bind, and a null callback makes taps do
        // nothing.
        root.setOnClickListener { onClickListener?.invoke() }
        tvElementTitle.text = item.forYouFeedEntry.elementTitle
        tvTitle.text = item.forYouFeedEntry.title
        viewIconPremium.icon.isVisible = !item.hasAccessToMediaTier

        ivMediaImage.load(item.forYouFeedEntry.thumbNailUrl)
    }
}
