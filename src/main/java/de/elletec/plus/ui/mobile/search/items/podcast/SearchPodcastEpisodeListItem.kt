/*
 * Binds one podcast episode into a square search-list row that has a delete button. A click on the
 * row passes this item to onItemClicked, and a click on the delete button passes the item's id.
 * Bind computes the subtitle, stores it on the item and shows it only when it is non-empty. It
 * also loads the thumbnail through Coil and hides the premium icon when media is accessible.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.extensions.bindingContext
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

class SearchPodcastEpisodeListItem(
    override val teaserWidget: TeaserWidgetPodcastEpisode,
    private val hasAccessToMedia: Boolean,
    private val onItemClicked: (SearchPodcastEpisodeListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit,

    ): SearchPodcastEpisodeItem<ItemSearchListSquareBinding>(teaserWidget, hasAccessToMedia, ItemSearchListSquareBinding::class) {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = ::BindingViewHolder
    /**
     * The inherited equals and hashCode compare this value alongside the widget and the access
     * flag.
     */
    override val layoutId = R.id.list_search_square

    override fun getCanAccessMedia(): Boolean {
        return hasAccessToMedia
    }

    override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) {
        val item = this
        viewBinding.apply {
            root.setOnClickListener { onItemClicked(item) }
            btnDeleteItem.setOnClickListener { onSingleDeleteRecentSearchesClicked(id) }
            tvTitle.text = teaserWidget.title
            // Assigning here stores the computed text on the item itself, so getSubtitleOrEmpty
            // returns it only after the row has been bound once.
            subtitle = teaserPodcastSubtitle(teaserWidget, context = viewBinding.bindingContext)
            tvSubtitle.text = subtitle
            // When the subtitle is empty, the view is set to GONE, so the row leaves no blank
            // line.
            tvSubtitle.isVisible = tvSubtitle.text.isNotEmpty()
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.thumbnailUrl)
                    .target(ivPoster)
                    .build()
            )
            // Setting isGone to true hides the premium icon for items with media access; the icon
            // is shown only when access is false.
            premiumLabelBinding.icon.isGone = this@SearchPodcastEpisodeListItem.getCanAccessMedia()
        }
    }
}
