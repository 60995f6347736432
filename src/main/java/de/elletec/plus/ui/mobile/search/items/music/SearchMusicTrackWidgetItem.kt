/*
 * Shows one music track search result as a square widget tile, using the same base class as the
 * list row. bindingFactory inflates the tile and viewHolderFactory wraps it. bind can align the
 * poster first, then sets the click callback, fills the title and subtitle, and queues the poster
 * load through Coil. Unlike the list row, it sets no delete handler and never changes the
 * subtitle's visibility.
 */
package de.elletec.plus.ui.mobile.search.items.music

import de.elletec.plus.ui.common.extensions.bindingContext
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.stripHtml
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetSquareBinding
import de.elletec.plus.ui.mobile.search.items.SearchUiUtils

internal class SearchMusicTrackWidgetItem(
    override val teaserWidget: TeaserWidgetMusicTrack,
    private val onItemClicked: (SearchMusicTrackWidgetItem) -> Unit,
    private val isMultiPurposeRow: Boolean,
) : SearchMusicTrackItem<ItemSearchWidgetSquareBinding>(
        teaserWidget,
        viewBindingClass = ItemSearchWidgetSquareBinding::class,
    ) {
    override val layoutId: Int = R.id.teaser_music_square
    /**
     * parent is dereferenced with !!, so inflating without a container throws a
     * NullPointerException; this tile must always be inflated into a parent.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetSquareBinding = { inflater, parent, attach -> ItemSearchWidgetSquareBinding.inflate(inflater, parent!!, attach) }
    override val viewHolderFactory: (ItemSearchWidgetSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchWidgetSquareBinding,
        position: Int,
    ) {
        // Only tiles in a multi-purpose row move their poster using vPortraitBaseline and the root
        // view; in other rows bind does not touch the poster's position.
        if (isMultiPurposeRow) {
            SearchUiUtils.alignImageToPortraitBaseline(
                viewBinding.vPortraitBaseline,
                viewBinding.root,
                viewBinding.ivPoster,
            )
        }
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // The subtitle is stored in the inherited artists property before it is shown; its
        // visibility stays as the layout sets it, even when the text is empty.
        artists = teaserWidget.formatSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = artists

        val pictures = teaserWidget.thumbnailUrl
        // A null thumbnail gives a null URL, and that null is still passed to Coil as the request
        // data.
        val imageUrl = pictures?.medium
        // This load runs in the background, and ivPoster receives the image once the request
        // finishes.
        viewBinding.ivPoster.context.imageLoader.enqueue(
            ImageRequest.Builder(viewBinding.ivPoster.context)
                .data(imageUrl)
                .target(viewBinding.ivPoster)
                .build(),
        )
        viewBinding.viewIconPremium.icon.isVisible = !teaserWidget.isPremium
    }
}
