/*
 * Shows one music track search result as a square list row with a delete button. The adapter
 * inflates the row with bindingFactory and wraps it with viewHolderFactory. bind then connects the
 * row and the delete button to the two callbacks, fills the title and subtitle, and queues the
 * poster load through Coil.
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
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

internal class SearchMusicTrackListItem(
    override val teaserWidget: TeaserWidgetMusicTrack,
    private val onItemClicked: (SearchMusicTrackListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,
) : SearchMusicTrackItem<ItemSearchListSquareBinding>(
        teaserWidget,
        viewBindingClass = ItemSearchListSquareBinding::class,
    ) {
    override val layoutId: Int = R.id.list_search_square
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder

    override fun bind(
        viewBinding: ItemSearchListSquareBinding,
        position: Int,
    ) {
        // The callback receives this whole item, not only an id.
        viewBinding.root.setOnClickListener { onItemClicked(this) }
        // The delete callback receives only the inherited id.
        viewBinding.btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }

        viewBinding.tvTitle.text = teaserWidget.title.stripHtml()
        // The formatted subtitle is also stored in the inherited artists property, so it can still
        // be read after binding.
        artists = teaserWidget.formatSubtitle(viewBinding.bindingContext)
        viewBinding.tvSubtitle.text = artists
        // When formatting gives empty text, the subtitle is hidden, and a hidden view takes no
        // space in the row.
        viewBinding.tvSubtitle.isVisible = viewBinding.tvSubtitle.text.isNotEmpty()

        val pictures = teaserWidget.thumbnailUrl
        // A missing thumbnail gives a null URL, and that null is still passed to Coil as the
        // request data.
        val imageUrl = pictures?.medium
        // enqueue returns at once, so bind does not wait for the image; Coil puts the loaded image
        // into ivPoster when the request finishes.
        viewBinding.ivPoster.context.imageLoader.enqueue(
            ImageRequest.Builder(viewBinding.ivPoster.context)
                .data(imageUrl)
                .target(viewBinding.ivPoster)
                .build(),
        )

        viewBinding.premiumLabelBinding.icon.isVisible = !teaserWidget.isPremium
    }
}
