/*
 * Applies a recommendation rows state to the episode details screen. It first shows or hides each
 * of the three rows, then fills the row's adapter held by the fragment and smooth-scrolls that
 * row. Each adapter gets a row id taken from its first item, the state's metadata and the header's
 * current text as its title. The adapter is then attached to its RecyclerView and given a freshly
 * mapped item list. A click first reports its position to the adapter and then hands the id or the
 * recommendation to the fragment's view model.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.core.view.isVisible
import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.entities.common.MediaRecommendationMultiPurpose
import de.elletec.plus.entities.common.MediaRecommendationPodcast
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState
import de.elletec.plus.ui.mobile.podcastepisodedetails.databinding.FragmentPodcastEpisodeDetailsBinding
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoSquareItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRecoVideoPosterItem

class RecommendationRowsObserver(
    private val binding: FragmentPodcastEpisodeDetailsBinding,
    private val fragment: PodcastEpisodeDetailsFragment
) {
    suspend operator fun invoke(state: RecommendationRowsState) {
        // Visibility comes only from the state flags; the adapters below are filled either way, so
        // hidden rows still get their lists.
        binding.podcastRecommendationsRow.root.isVisible = state.podcastRow.isVisible
        binding.multiPurposeRecommendationsRow.root.isVisible = state.multiPurposeRow.isVisible
        binding.genreRecommendationsRow.root.isVisible = state.genreRow.isVisible

        // Load teaser rows for recommendations
        // recommendation podcast section
        fragment.recommendationsPodcastAdapter.apply {
            // The row id is read from the first item's media, and an empty item list falls back to
            // the empty string.
            setRowId((state.podcastRow.items.firstOrNull()?.media as MediaRecommendationPodcast?)?.getRowId() ?: "")
            setMetadata(state.podcastRow.metadata)
            // The title is copied from the text the header shows at the moment of this call.
            setRowTitle(binding.podcastRecommendationsRow.header.title.text.toString())
            binding.podcastRecommendationsRow.recyclerView.adapter = this
            // Each click lambda captures its list index, so the first teaser reports index 0 to
            // onItemClicked.
            submitList(state.podcastRow.items.mapIndexed { index, item ->
                PodcastTeaserRecoSquareItem(MediaWithResolvedPermission(item.media, item.permission)) { id ->
                    onPodcastRowClick(this, index, fragment, id)
                }
            })
            // The row scrolls with the fragment's scroller for this row; if no layout manager is
            // attached, nothing scrolls.
            binding.podcastRecommendationsRow.recyclerView.layoutManager?.startSmoothScroll(fragment.podcastRecommendationRowCenterScroller)
        }

        // recommendation genre section
        fragment.genreRecommendationAdapter.apply {
            setRowId((state.genreRow.items.firstOrNull()?.media as MediaRecommendationPodcast?)?.getRowId() ?: "")
            setMetadata(state.genreRow.metadata)
            setRowTitle(binding.genreRecommendationsRow.header.title.text.toString())
            binding.genreRecommendationsRow.recyclerView.adapter = this
            submitList(state.genreRow.items.mapIndexed { index, item ->
                PodcastTeaserRecoSquareItem(MediaWithResolvedPermission(item.media, item.permission)) { id ->
                    onEpisodeRowClick(this, index, fragment, id)
                }
            })
            binding.genreRecommendationsRow.recyclerView.layoutManager?.startSmoothScroll(fragment.genreRecommendationRowCenterScroller)
        }

        // recommendation multi purpose section
        fragment.recommendationsMultiPurposeAdapter.apply {
            // This row reads its id from a multi-purpose media type, and each item below wraps the
            // whole entry instead of media with permission.
            setRowId((state.multiPurposeRow.items.firstOrNull()?.media as MediaRecommendationMultiPurpose?)?.getRowId() ?: "")
            setMetadata(state.multiPurposeRow.metadata)
            setRowTitle(binding.multiPurposeRecommendationsRow.header.title.text.toString())
            binding.multiPurposeRecommendationsRow.recyclerView.adapter = this
            submitList(state.multiPurposeRow.items.mapIndexed { index, item ->
                PodcastTeaserRecoVideoPosterItem(item) { id ->
                    onRecommendationClick(this, index, fragment, id)
                }
            })
            binding.multiPurposeRecommendationsRow.recyclerView.layoutManager?.startSmoothScroll(fragment.multiPurposeRecommendationRowCenterScroller)
        }
    }

    private fun onPodcastRowClick(
        adapter: BaseTeaserRowAdapter,
        itemIndex: Int,
        fragment: PodcastEpisodeDetailsFragment,
        id: String
    ) {
        // The adapter is told the position before the view model acts on the click.
        adapter.onItemClicked(itemIndex)
        fragment.viewModel.onRecommendedPodcastClick(id)
    }

    private fun onEpisodeRowClick(
        adapter: BaseTeaserRowAdapter,
        itemIndex: Int,
        fragment: PodcastEpisodeDetailsFragment,
        id: String
    ) {
        adapter.onItemClicked(itemIndex)
        fragment.viewModel.onRecommendedPodcastClick(id)
    }

    /**
     * Unlike the square-item handlers, this one passes the whole recommendation rather than an id
     * string.
     */
    private fun onRecommendationClick(
        adapter: BaseTeaserRowAdapter,
        itemIndex: Int,
        fragment: PodcastEpisodeDetailsFragment,
        id: MediaRecommendation
    ) {
        adapter.onItemClicked(itemIndex)
        fragment.viewModel.onRecommendedMediaClick(id)
    }
}
