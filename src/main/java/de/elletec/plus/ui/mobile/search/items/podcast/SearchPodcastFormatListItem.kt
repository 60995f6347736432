/*
 * Renders a podcast format teaser as a square row in the search list. It gives the base item the
 * inflate function, the view-holder factory and the layout id it needs. `bind` then fills in the
 * title, subtitle, thumbnail and access labels on each call. A click on the row passes this item
 * to `onItemClicked`, and the delete button passes the inherited `id` to a separate callback.
 */
package de.elletec.plus.ui.mobile.search.items.podcast

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.ui.common.extensions.getString
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

class SearchPodcastFormatListItem(
    override val teaserWidget: TeaserWidgetPodcast,
    private val hasAccessToMedia: Boolean,
    val hasFreeEpisodes: Boolean,
    private val onItemClicked: (SearchPodcastFormatListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: (String) -> Unit
) : SearchPodcastFormatItem<ItemSearchListSquareBinding>(
    teaserWidget,
    hasAccessToMedia,
    hasFreeEpisodes,
    ItemSearchListSquareBinding::class
) {
    /**
     * Only the constructor flag decides access, and both the premium icon and the free-episodes
     * label read it.
     */
    override fun getCanAccessMedia(): Boolean = hasAccessToMedia
    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchListSquareBinding = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory: (ItemSearchListSquareBinding) -> BindingViewHolder = { binding: ViewBinding -> BindingViewHolder(binding) }
    override val layoutId = R.id.list_search_square

    /**
     * Listeners are set again on every bind, so a recycled row always reports the item it
     * currently shows.
     */
    override fun bind(viewBinding: ItemSearchListSquareBinding, position: Int) {
        with(viewBinding) {
            root.setOnClickListener { onItemClicked(this@SearchPodcastFormatListItem) }
            btnDeleteItem.setOnClickListener {
                onSingleDeleteRecentSearchesClicked(id)
            }

            tvTitle.text = teaserWidget.title
            // The subtitle is built with the binding's context and kept on the item as well as
            // being shown.
            subtitle = teaserWidget.teaserWidgetPodcastSubtitle(bindingContext)
            tvSubtitle.text = subtitle
            // An empty subtitle makes the view GONE, so it takes up no space in the row.
            tvSubtitle.isVisible = tvSubtitle.text.isNotEmpty()

            // Coil loads the thumbnail asynchronously into `ivPoster`, and each bind queues a new
            // request.
            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.thumbnailUrl)
                    .target(ivPoster)
                    .build()
            )

            premiumLabelBinding.icon.isVisible = !getCanAccessMedia()

            // The label shows only when both conditions hold. For example, `hasFreeEpisodes=true`
            // with `hasAccessToMedia=false` makes it visible, but `hasAccessToMedia=true` hides
            // it.
            viewLabelBinding.root.isVisible = hasFreeEpisodes && !getCanAccessMedia()
            // The label text is set on every bind, even when the label is hidden.
            viewLabelBinding.text.text = getString(R.string.podcast_free_episodes)
        }
    }
}
