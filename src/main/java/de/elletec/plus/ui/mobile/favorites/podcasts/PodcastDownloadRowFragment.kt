/*
 * Shows a horizontal row of downloaded podcast episodes inside a downloads screen and reports the
 * row's state, content and loading events to its host through DownloadRowFragment. The view model
 * is built by an assisted factory with a square image size taken from the screen width and column
 * count. Its episodes flow is mapped into teaser items for the adapter, and its navigation events
 * become navigation targets. The first completely visible position is kept across pause, resume
 * and saved state, and selectRow reattaches the adapter and reloads the current episode list.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.podcast.entities.ShowMorePodcastEpisodeDownloadsTeaserWidget
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.favorites.download.DownloadRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.PodcastDownloadRowViewModel.PodcastDownloadsNavigation
import de.elletec.plus.ui.mobile.favorites.podcasts.databinding.FragmentPodcastDownloadRowBinding
import de.elletec.plus.ui.mobile.podcastscommon.adapter.PodcastEpisodeTeaserDownloadRowAdapter
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadEndItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PodcastDownloadRowFragment :
    Hilt_PodcastDownloadRowFragment<FragmentPodcastDownloadRowBinding>(),
    DownloadRowFragment {

    @Inject
    lateinit var assistedFactory: PodcastDownloadRowViewModelAssistedFactory

    private lateinit var teaserRowLayoutManager: TeaserRowLayoutManager
    /**
     * Read lazily so the resources are only looked up on first use, once the fragment is attached;
     * both the image size and the layout manager use this count.
     */
    private val columnCount by lazy { this.resources.getInteger(R.integer.teaser_row_columns_portrait_element) }
    private val viewModel: PodcastDownloadRowViewModel by viewModels {
        // Integer division over the full screen width, so 1080 px with 3 columns requests 360 x
        // 360 images and 1000 px with 3 columns truncates to 333.
        val teaserColumnSize = (resources.displayMetrics.widthPixels / columnCount)
        PodcastDownloadRowViewModel.Factory(assistedFactory, ImageSizePx(teaserColumnSize, teaserColumnSize))
    }
    /**
     * Stays NO_POSITION until onPause records a position or onViewCreated restores one from saved
     * state.
     */
    private var scrollPosition: Int = RecyclerView.NO_POSITION
    /**
     * Lazy and kept on the fragment, so the same adapter and its current list outlive view
     * recreation; the view model is passed for two of its parameters.
     */
    private val teaserRowAdapter by lazy {
        PodcastEpisodeTeaserDownloadRowAdapter(
            "",
            0,
            getString(R.string.downloaded_podcasts),
            this,
            viewModel,
            viewModel,
            ItemStateManagerImpl()
        )
    }

    override fun createBinding(): FragmentPodcastDownloadRowBinding {
        return FragmentPodcastDownloadRowBinding.inflate(layoutInflater)
    }

    override val rowStates: Flow<Any?>
        get() = viewModel.downloadFeatureEnabled

    override val rowTypes: Flow<Any?>
        get() = viewModel.hasEpisodes

    override val rowEvents: Flow<Any>
        get() = viewModel.hasFinishedLoading

    override fun getChoiceChipConfig(): ChoiceChipConfig {
        return ChoiceChipConfig(
            getString(R.string.pager_tab_podcast),
            NavigationTarget.Mobile.FavoritesPodcast()
        )
    }

    /**
     * Needs the view to exist, because binding and teaserRowLayoutManager are only set in
     * onViewCreated. first() takes one snapshot of the episodes, unlike the continuous observer in
     * setupObservers.
     */
    override fun selectRow(rowPosition: Int) {
        teaserRowAdapter.teaserSetPosition = rowPosition
        binding.downloadsRow.content.adapter = teaserRowAdapter
        lifecycleScope.launch {
            val items = viewModel.episodes.first().toTeaserItems(
                teaserRowAdapter,
                viewModel::onTeaserItemClicked
            )
            teaserRowAdapter.submitList(items)
            teaserRowLayoutManager.scrollToPosition(scrollPosition)
        }
    }

    /**
     * Index-based mapping, so the position handed to onTeaserClick is the item's index in this
     * list.
     */
    private fun List<PodcastEpisodeWithDownloadStateAndPodcastTitle>.toTeaserItems(
        teaserRowAdapter: PodcastEpisodeTeaserDownloadRowAdapter,
        onTeaserItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit
    ): List<AbsBindableTeaserItem<*, *>> {
        // Episode teasers notify the adapter of their index before the view model callback runs,
        // while the end item only gets the view model callback.
        return mapIndexed { index, teaser ->
            val function: (item: AbsBindableTeaserItem<*, *>) -> Unit = {
                teaserRowAdapter.onTeaserClick(index)
                onTeaserItemClicked(it)
            }
            when (teaser) {
                is PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget -> {
                    PodcastEpisodeDownloadTeaserItem(teaser, function)
                }
                else -> {
                    // Any element that is not an episode teaser must be a show-more widget, or
                    // this cast throws.
                    PodcastEpisodeDownloadEndItem(
                        teaser as ShowMorePodcastEpisodeDownloadsTeaserWidget,
                        onTeaserItemClicked
                    )
                }
            }
        }
    }

    /**
     * Runs before the views are set up, so it only touches items left in the retained adapter from
     * an earlier view; on first creation the list is empty and nothing is reset.
     */
    private fun trackVisibleItems() {
        val items = teaserRowAdapter.currentList
        items.mapNotNull { it as? PodcastTeaserTracker }
            .forEach { it.resetTracking() }
    }

    override fun onPause() {
        super.onPause()
        // Can be NO_POSITION when no item is fully visible, for example mid-scroll between two
        // teasers.
        scrollPosition = teaserRowLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()
        teaserRowLayoutManager.scrollToPosition(scrollPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onViewCreated.
        outState.putInt("TEASER_ROW_SCROLL_STATE", scrollPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackVisibleItems()
        // Restored before setupRecyclerView so the stored position is in place before any later
        // scroll restore.
        savedInstanceState?.let {
            scrollPosition = it.getInt("TEASER_ROW_SCROLL_STATE", RecyclerView.NO_POSITION)
        }
        setupRecyclerView()
        setupObservers()
    }

    private fun setupObservers() {
        // Every emission replaces the whole list, with click callbacks rebuilt against the new
        // indices.
        observeWithFragment(viewModel.episodes) {
            teaserRowAdapter.submitList(
                it.toTeaserItems(
                    teaserRowAdapter,
                    viewModel::onTeaserItemClicked
                )
            )
        }
        observeWithFragment(viewModel.navigations) {
            // Exhaustive over both navigation kinds; returning to favorites passes true to the
            // podcast favorites target.
            val target = when (it) {
                is PodcastDownloadsNavigation.Favorites -> NavigationTarget.Mobile.FavoritesPodcast(
                    true
                )

                is PodcastDownloadsNavigation.PodcastEpisodeDetails -> NavigationTarget.Mobile.PodcastEpisodeDetails(
                    it.parentId,
                    it.id
                )
            }
            navigationHandler.onNavigate(target)
        }
    }

    /**
     * Creates the layout manager that onPause, onResume and selectRow depend on, so it must run
     * before any of them. A decoration is added on each call, once per created view.
     */
    private fun setupRecyclerView(): RecyclerView {
        binding.downloadsRow.apply {
            title.text = getString(R.string.downloaded_podcasts)
            sectionHeader.setOnClickListener { viewModel.onSectionHeaderClicked() }
            teaserRowLayoutManager = TeaserRowLayoutManager(columnCount, requireContext())
            content.layoutManager = teaserRowLayoutManager
            content.addItemDecoration(TeaserRowSpacingDecoration(content.context))
            return content
        }
    }
}
