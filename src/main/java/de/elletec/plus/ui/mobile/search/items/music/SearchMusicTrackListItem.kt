package de.elletec.plus.ui.mobile.search.items.music

import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

/**
 * List row for a music track, with a delete button for a single recent search. Both callbacks
 * receive this item.
 */
internal class SearchMusicTrackListItem(
    override val teaserWidget: TeaserWidgetMusicTrack,
    private val onItemClicked: (SearchMusicTrackListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (SearchMusicTrackListItem) -> Unit,
) : SearchMusicTrackItem<ItemSearchListSquareBinding>(
        teaserWidget,
        bindingClass = ItemSearchListSquareBinding::class,
    ) {
    override val itemLayoutId: Int = R.id.list_search_square
    override val bindingFactory = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListSquareBinding,
        position: Int,
    ) {
        // Listeners are set again on every bind, so a recycled row always reports the item it
        // currently shows.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(this) }

        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // Subtitle info is refreshed before it is formatted on each bind.
        updateSubtitle(teaserWidget.subtitleInfo)
        viewBinding.tvSubtitle.text = formatSubtitle()
        // An empty subtitle collapses its view instead of leaving a blank line.
        viewBinding.tvSubtitle.isVisible = viewBinding.tvSubtitle.text.isNotEmpty()

        val pictures = teaserWidget.pictures
        val imageUrl = pictures?.medium
        // A request is enqueued even when pictures or medium is null, so the poster gets a new
        // request for this item.
        viewBinding.ivPoster.context.imageLoader.enqueue(
            ImageRequest.Builder(viewBinding.ivPoster.context)
                .data(imageUrl)
                .target(viewBinding.ivPoster)
                .build(),
        )

        viewBinding.premiumLabelBinding.ivPremiumLabel.isVisible = !teaserWidget.isPremium
    }
}
