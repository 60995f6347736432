/*
 * Binds one series or show result as a vertical list row. The row shows the title, a portrait
 * poster, the premium icon and a metadata subtitle, plus a delete button for recent searches. The
 * adapter inflates the row through bindingFactory, wraps it with viewHolderFactory, then calls
 * bind. Bind also stores the subtitle on the item, so subtitleOrEmpty reflects what was last
 * shown.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListVerticalBinding

/**
 * A format in a search result list, with the delete action of the recent searches.
 */
class SearchWatchFormatListItem(
    format: TeaserWidgetFormat,
    hasAccessToMedia: Boolean,
    private val onItemClick: (SearchWatchFormatListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchWatchFormatItem<ItemSearchListVerticalBinding>(format, hasAccessToMedia, ItemSearchListVerticalBinding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListVerticalBinding =
        ItemSearchListVerticalBinding::inflate

    override val viewHolderFactory: (ItemSearchListVerticalBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(viewBinding: ItemSearchListVerticalBinding, position: Int) {
        // Listeners are set again on every bind, so a recycled view always calls back with this
        // item and not the one it showed before.
        viewBinding.root.setOnClickListener { onItemClick(this) }
        // The delete callback receives the widget's id rather than the item.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
        viewBinding.tvTitle.text = widget.title
        // Uses the list poster size; the listener crops a loaded poster to fill the view and fits
        // a failed one, with no placeholder.
        viewBinding.ivPoster.loadImage(
            widget.watchTeaserImages.getPortraitImageUrl(viewBinding.computeImageSize()),
            viewBinding.ivPoster.posterLoadedListener(),
        )
        // The premium icon shows only when the user lacks access to the media.
        viewBinding.premiumLabelBinding.icon.isVisible = !hasMediaAccess
        subtitle = widget.getWatchMetadataLabel(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = subtitle
        // A null or empty label hides the subtitle view instead of leaving an empty line.
        viewBinding.tvSubtitle.isVisible = !subtitle.isNullOrEmpty()
    }
}
