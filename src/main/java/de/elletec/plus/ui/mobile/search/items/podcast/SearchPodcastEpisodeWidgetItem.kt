/*
 * Binds one podcast episode into a square widget tile. A click passes this item to onItemClicked.
 * Bind fills in the title and subtitle, stores the subtitle on the item, loads the thumbnail
 * through Coil and shows the premium icon only when media access is missing. Unlike the list
 * variant, this tile has no delete button and no visibility check on the subtitle, so an empty
 * subtitle view stays visible.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.extensions.bindingContext
import androidx.core.view.isGone
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetPodcastSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

class SearchPodcastEpisodeWidgetItem (
    override val teaserWidget: TeaserWidgetPodcastEpisode,
    private val hasAccessToMedia: Boolean,
    private val onItemClicked: (SearchPodcastEpisodeWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean
) : SearchPodcastEpisodeItem<ItemSearchWidgetPodcastSquareBinding>(teaserWidget, hasAccessToMedia, ItemSearchWidgetPodcastSquareBinding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetPodcastSquareBinding = ItemSearchWidgetPodcastSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchWidgetPodcastSquareBinding) -> BindingViewHolder = ::BindingViewHolder
    override val layoutId = R.id.teaser_podcast_item

    override fun getCanAccessMedia(): Boolean {
        return hasAccessToMedia
    }

    override fun bind(viewBinding: ItemSearchWidgetPodcastSquareBinding, position: Int) {
        val item = this
        // Only tiles in a multi-purpose row pass the baseline view, root and poster to
        // SearchUiUtils.alignImageToPortraitBaseline, before the content is filled in.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(viewBinding.vPortraitBaseline, viewBinding.root, viewBinding.ivPoster)
        }
        viewBinding.apply {
            root.setOnClickListener { onItemClicked(item) }

            tvTitle.text = teaserWidget.title
            // As in the list variant, the subtitle is stored on the item, so getSubtitleOrEmpty
            // reflects it once bound.
            subtitle = teaserPodcastSubtitle(teaserWidget, context = viewBinding.bindingContext)
            tvSubtitle.text = subtitle
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.thumbnailUrl)
                    .target(ivPoster)
                    .build()
            )
            // The premium icon is visible only for items without media access.
            viewIconPremium.icon.isGone = this@SearchPodcastEpisodeWidgetItem.getCanAccessMedia()
        }
    }
}
