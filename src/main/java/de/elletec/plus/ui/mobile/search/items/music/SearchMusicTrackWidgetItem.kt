package de.elletec.plus.ui.mobile.search.items.music

import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

/**
 * Square widget tile for a music track. Clicks report this item through onItemClicked.
 */
internal class SearchMusicTrackWidgetItem(
    override val teaserWidget: TeaserWidgetMusicTrack,
    private val onItemClicked: (SearchMusicTrackWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchMusicTrackItem<ItemSearchWidgetSquareBinding>(
        teaserWidget,
        bindingClass = ItemSearchWidgetSquareBinding::class,
    ) {
    override val itemLayoutId: Int = R.id.teaser_music_square
    override val bindingFactory = ItemSearchWidgetSquareBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchWidgetSquareBinding,
        position: Int,
    ) {
        // Only multi-purpose rows align the poster to the portrait baseline. Other rows keep the
        // layout's own image position.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(
                viewBinding.portraitBaseline,
                viewBinding.root,
                viewBinding.ivPoster,
            )
        }
        // The listener is set on every bind, so a recycled tile reports the item it currently
        // shows.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        viewBinding.title.text = teaserWidget.title.stripHtml()
        // Subtitle info is refreshed before formatSubtitle on each bind.
        updateSubtitle(teaserWidget.subtitleInfo)
        viewBinding.subtitle.text = formatSubtitle()

        val pictures = teaserWidget.pictures
        val imageUrl = pictures?.medium
        // The request is enqueued even when no medium picture exists.
        viewBinding.ivPoster.context.imageLoader.enqueue(
            ImageRequest.Builder(viewBinding.ivPoster.context)
                .data(imageUrl)
                .target(viewBinding.ivPoster)
                .build(),
        )
        viewBinding.premiumIcon.ivPremiumLabel.isVisible = !teaserWidget.isPremium
    }
}
