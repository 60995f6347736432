/*
 * Renders a podcast format teaser as a square card in a search widget row. Like the list variant,
 * it gives the base item its inflate function, view-holder factory and layout id, and `bind` fills
 * the card's views. It has no delete action; a click only hands this item to `onItemClicked`. When
 * the item sits in a multi-purpose row, the poster is first aligned to a portrait baseline view so
 * that it lines up with the other cards.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetPodcastSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

class SearchPodcastFormatWidgetItem(
    override val teaserWidget: TeaserWidgetPodcast,
    private val hasAccessToMedia: Boolean,
    val hasFreeEpisodes: Boolean,
    private val onItemClicked: (SearchPodcastFormatWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean
) : SearchPodcastFormatItem<ItemSearchWidgetPodcastSquareBinding>(
    teaserWidget,
    hasAccessToMedia,
    hasFreeEpisodes,
    ItemSearchWidgetPodcastSquareBinding::class
) {
    /**
     * Only the constructor flag decides access, and both the premium icon and the free-episodes
     * label read it.
     */
    override fun getCanAccessMedia(): Boolean = hasAccessToMedia
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetPodcastSquareBinding = ItemSearchWidgetPodcastSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchWidgetPodcastSquareBinding) -> BindingViewHolder = { binding: ViewBinding -> BindingViewHolder(binding) }
    override val layoutId = R.id.teaser_podcast_item

    override fun bind(viewBinding: ItemSearchWidgetPodcastSquareBinding, position: Int) {
        with(viewBinding) {
            // The alignment runs only for multi-purpose rows; otherwise the poster keeps its
            // inflated layout.
            if (isMultiPurposeRow) {
                SearchUiUtils.alignImageToPortraitBaseline(
                    vPortraitBaseline,
                    root,
                    ivPoster
                )
            }

            // The listener is set again on every bind, so a recycled card reports the item it
            // currently shows.
            root.setOnClickListener { onItemClicked(this@SearchPodcastFormatWidgetItem) }

            tvTitle.text = teaserWidget.title
            // The subtitle is built with the binding's context and kept on the item as well as
            // being shown.
            subtitle = teaserWidget.teaserWidgetPodcastSubtitle(bindingContext)
            tvSubtitle.text = subtitle

            // Coil loads the thumbnail asynchronously into `ivPoster`, and each bind queues a new
            // request.
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.thumbnailUrl)
                    .target(ivPoster)
                    .build()
            )

            // The premium icon appears whenever the user lacks access, whatever the free-episodes
            // flag says.
            viewIconPremium.icon.isVisible = !getCanAccessMedia()
            // The label is visible only when there are free episodes and no access. With
            // `hasFreeEpisodes=false` it stays hidden.
            tvLabelFreeEpisodes.isVisible = hasFreeEpisodes && !getCanAccessMedia()
        }
    }
}
