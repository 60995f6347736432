/*
 * Binds one series or show result as a tile in a horizontal result row. The tile gets a click
 * target, the title, a portrait poster at the teaser size, the premium icon and a metadata
 * subtitle. As in the list row, bind writes the subtitle back to the item, so it is only known
 * after the tile was shown.
 */
package de.elletec.plus.ui.mobile.search.items.watch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getWatchMetadataLabel
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchWidgetVideoBinding

/**
 * A format tile in a search result row.
 */
class SearchWatchFormatWidgetItem(
    format: TeaserWidgetFormat,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchFormatWidgetItem) -> Unit,
) : SearchWatchFormatItem<ItemSearchWidgetVideoBinding>(format, hasAccessToMedia, ItemSearchWidgetVideoBinding::class) {

    /**
     * Inflation here requires a non-null parent, which the lambda asserts before calling the
     * generated inflate.
     */
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchWidgetVideoBinding =
        { inflater, parent, attach -> ItemSearchWidgetVideoBinding.inflate(inflater, parent!!, attach) }

    override val viewHolderFactory: (ItemSearchWidgetVideoBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchWidgetVideoBinding, position: Int) {
        viewBinding.root.setOnClickListener { onItemClick(this) }
        viewBinding.tvTitle.text = widget.title
        // Sized from the teaser tile width rather than the list poster width, with the same
        // vertical ratio.
        viewBinding.ivPoster.loadImage(
            widget.watchTeaserImages.getPortraitImageUrl(viewBinding.searchImageSize()),
            viewBinding.ivPoster.posterLoadedListener(),
        )
        viewBinding.viewIconPremium.icon.isVisible = !hasMediaAccess
        // Stored on the item before it is put on the view, so subtitleOrEmpty returns the text the
        // tile shows.
        subtitle = widget.getWatchMetadataLabel(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle
    }
}
