package de.elletec.plus.ui.mobile.search.items.podcast

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.viewholder.BindingViewHolder
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.resolveText
import de.elletec.plus.ui.common.extensions.setLabelVisible
import de.elletec.plus.ui.common.extensions.teaserWidgetPodcastSubtitle
import de.elletec.plus.ui.mobile.search.R
import de.elletec.plus.ui.mobile.search.databinding.ItemSearchListSquareBinding

class SearchPodcastFormatListItem(
    override val teaserWidget: TeaserWidgetPodcast,
    hasAccessToMedia: Boolean,
    val hasFreeEpisodes: Boolean,
    private val onItemClicked: (SearchPodcastFormatListItem) -> Unit,
    private val onSingleDeleteRecentSearchesClicked: ((SearchPodcastFormatListItem) -> Unit)
) : SearchPodcastFormatItem<ItemSearchListSquareBinding>(
    teaserWidget,
    hasAccessToMedia,
    hasFreeEpisodes,
    ItemSearchListSquareBinding::class
) {
    /**
     * Kept from the constructor argument so both premium indicators below read the same access
     * flag.
     */
    override val canAccessMedia: Boolean = hasAccessToMedia
    override val bindingFactory = ItemSearchListSquareBinding::inflate
    override val viewHolderFactory = { binding: ViewBinding -> BindingViewHolder(binding) }
    override val viewId = R.id.list_search_square

    override fun bindView(viewBinding: ItemSearchListSquareBinding, position: Int) {
        with(viewBinding) {
            // Listeners are reassigned on every bind so a recycled view reports the item currently
            // bound, not an earlier one.
            root.setOnClickListener { onItemClicked(this@SearchPodcastFormatListItem) }
            btnDeleteItem.setOnClickListener {
                onSingleDeleteRecentSearchesClicked(this@SearchPodcastFormatListItem)
            }

            tvTitle.text = teaserWidget.title
            subtitle = teaserWidget.teaserWidgetPodcastSubtitle(bindingContext)
            tvSubtitle.text = subtitle
            // An empty subtitle hides the view so it takes no space in the row.
            tvSubtitle.isVisible = tvSubtitle.text.isNotEmpty()

            Coil.imageLoader(ivPoster.context).enqueue(
                ImageRequest.Builder(ivPoster.context)
                    .data(teaserWidget.thumbnailUrl)
                    .target(ivPoster)
                    .build()
            )

            // The premium icon marks media the user cannot access.
            viewIconPremium.ivPremiumLabel.isVisible = !canAccessMedia

            // The free-episodes label appears only when both hold: free episodes exist and the
            // media is otherwise locked.
            viewLabel.setLabelVisible(hasFreeEpisodes && !canAccessMedia)
            viewLabel.text.text = resolveText(R.string.podcast_free_episodes)
        }
    }
}
