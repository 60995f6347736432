/*
 * Shows the podcast row of the favorites screen as a horizontal list that can mix followed
 * podcasts and downloaded episodes. It is backed by a view model that receives an image size
 * derived from the screen width. Each emission of the view model's teaserWidgets is turned into
 * adapter items, and each item gets a click handler that marks its position selected before
 * passing the item on to the view model. Navigation events from the view model become mobile
 * navigation targets. The first fully visible position is read on pause, saved in the instance
 * state, restored when the view is created, and applied again after each list submission and on
 * resume.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BaseTeaserRowAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.favorites.ChoiceChipConfig
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.favorites.common.FavoritesRowFragment
import de.elletec.plus.ui.mobile.favorites.podcasts.databinding.FragmentPodcastFavoritesRowBinding
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserTracker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PodcastFavoritesRowFragment :
    Hilt_PodcastFavoritesRowFragment<FragmentPodcastFavoritesRowBinding>(),
    FavoritesRowFragment {

    @Inject
    lateinit var assistedFactory: PodcastFavoritesRowViewModelAssistedFactory
    /**
     * Read lazily because resources need an attached context; the same count sizes both the images
     * and the layout manager's columns.
     */
    private val columnCount by lazy {
        resources.getInteger(de.elletec.plus.ui.mobile.common.R.integer.teaser_row_columns_portrait_element)
    }

    /**
     * Images are square with a side of screen width divided by column count; for example, 1080 px
     * and 3 columns give 360 × 360. The lambda runs only when viewModel is first accessed.
     */
    private val viewModel by viewModels<PodcastFavoritesRowViewModel> {
        val imageSize = ImageSizePx(
            height = resources.displayMetrics.widthPixels / columnCount,
            width = resources.displayMetrics.widthPixels / columnCount
        )
        PodcastFavoritesRowViewModel.Factory(assistedFactory, imageSize)
    }

    /**
     * Stays -1 until onPause reads a position or onViewCreated restores one from the bundle.
     */
    private var scrollPosition = -1

    /**
     * Built on first use, but attached to the RecyclerView only in selectRow, so submitted lists
     * appear once a row has been selected.
     */
    private val adapter: BaseTeaserRowAdapter by lazy {
        BaseTeaserRowAdapter(
            "",
            0,
            getString(R.string.podcast_library_row_title),
            this,
            viewModel,
            viewModel,
            ItemStateManagerImpl()
        )
    }

    /**
     * Each handler captures the item's index in the input list; entries of any other type map to
     * null and are removed by filterNotNull.
     */
    private fun toTeaserItems(
        items: List<Any>,
        teaserRowAdapter: BaseTeaserRowAdapter,
        onTeaserItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit
    ): List<AbsBindableTeaserItem<*, *>> =
        items.mapIndexed { index, item ->
            val clickHandler = { localTeaserItem: AbsBindableTeaserItem<*, *> ->
                handleItemClick(
                    teaserRowAdapter,
                    index,
                    onTeaserItemClicked,
                    localTeaserItem
                )
            }
            when (item) {
                is TeaserWidgetListenWithMetaInfo -> {
                    // The checked cast throws ClassCastException if a wrapped listen widget here
                    // is not a TeaserWidgetPodcast.
                    val podcast = item.teaserWidgetListen as TeaserWidgetPodcast
                    PodcastTeaserItem(
                        teaserWidget = podcast,
                        hasAccessToMedia = item.hasAccessToMedia,
                        hasFreeEpisodes = item.hasFreeEpisodes,
                        showNotificationBell = podcast.getsNotified,
                        onItemClicked = clickHandler
                    )
                }

                is PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget -> {
                    PodcastEpisodeDownloadTeaserItem(
                        podcastEpisodeWithDownloadStateAndPodcastTitle = item,
                        onItemClicked = clickHandler
                    )
                }

                else -> null
            }
        }.filterNotNull()

    /**
     * The selection is marked before the callback runs, so the adapter already reflects the tap
     * when the view model handles it.
     */
    private fun handleItemClick(
        teaserRowAdapter: BaseTeaserRowAdapter,
        index: Int,
        onTeaserItemClicked: (AbsBindableTeaserItem<*, *>) -> Unit,
        localTeaserItem: AbsBindableTeaserItem<*, *>
    ) {
        teaserRowAdapter.markSelected(index)
        onTeaserItemClicked(localTeaserItem)
    }

    /**
     * Only items implementing PodcastTeaserTracker are reset; it runs on the adapter's current
     * list before the observers resubmit items.
     */
    private fun resetTracking() {
        adapter
            .currentList
            .filterIsInstance<PodcastTeaserTracker>()
            .forEach { it.resetTracking() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetTracking()
        // The value is read only when recreated from saved state; otherwise the in-memory value is
        // kept, which outlives the view as long as the fragment instance lives.
        savedInstanceState?.let {
            scrollPosition = it.getInt("TEASER_ROW_SCROLL_STATE", -1)
        }
        // Must run before setupObserver, because the observers scroll through the lateinit layout
        // manager that is created here.
        setupRecyclerView()
        setupObserver()
    }

    private fun setupObserver() {
        // The whole row is hidden for an empty list; every emission rebuilds all items and scrolls
        // back to the remembered position.
        observeWithFragment(viewModel.teaserWidgets) { list ->
            binding.favoritesRow.root.isVisible = list.isNotEmpty()
            adapter.submitList(toTeaserItems(list, adapter, viewModel::onTeaserItemClicked))
            teaserRowLayoutManager.scrollToPosition(scrollPosition)
        }
        // Maps each navigation event to its navigation target, passing the podcast and episode ids
        // through unchanged.
        observeWithFragment(viewModel.navigation) { event ->
            when (event) {
                PodcastFavoritesRowViewModel.PodcastFavoritesNavigation.Favorites -> {
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.FavoritesPodcast()
                    )
                }

                is PodcastFavoritesRowViewModel.PodcastFavoritesNavigation.PodcastDetails -> {
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.PodcastDetails(
                            podcastId = event.id
                        )
                    )
                }

                is PodcastFavoritesRowViewModel.PodcastFavoritesNavigation.PodcastEpisodeDetails -> {
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.PodcastEpisodeDetails(
                            podcastId = event.podcastId,
                            episodeId = event.episodeId
                        )
                    )
                }
            }
        }
    }

    /**
     * The adapter is not set here; the returned RecyclerView is not used by onViewCreated.
     */
    private fun setupRecyclerView(): RecyclerView = with(binding.favoritesRow) {
        title.text = getString(R.string.podcast_library_row_title)
        sectionHeader.setOnClickListener {
            viewModel.onSectionHeaderClicked()
        }
        teaserRowLayoutManager = TeaserRowLayoutManager(
            columnCount,
            requireContext()
        )

        content.layoutManager = teaserRowLayoutManager
        content.addItemDecoration(TeaserRowSpacingDecoration(content.context))
        content
    }

    /**
     * Accessing it before setupRecyclerView throws UninitializedPropertyAccessException, which is
     * why onResume, onPause and the observers depend on onViewCreated having run.
     */
    private lateinit var teaserRowLayoutManager: TeaserRowLayoutManager

    override fun onResume() {
        super.onResume()
        // The view model reloads each time the fragment resumes, and the stored position is
        // reapplied right after.
        viewModel.refresh()
        teaserRowLayoutManager.scrollToPosition(scrollPosition)
    }

    override fun onPause() {
        super.onPause()
        // Records the first completely visible item, so a partly scrolled item is not what gets
        // restored.
        scrollPosition = teaserRowLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    /**
     * These three getters satisfy FavoritesRowFragment by exposing the view model's flows
     * directly.
     */
    override val rowStates: Flow<Boolean>
        get() = viewModel.featureToggleEnabled
    override val rowTypes: Flow<Boolean>
        get() = viewModel.hasTeaserWidgets
    override val rowEvents: Flow<Boolean>
        get() = viewModel.hasFinishedLoading
    override val choiceChipConfig: ChoiceChipConfig
        get() = ChoiceChipConfig(
            text = getString(R.string.pager_tab_podcast),
            onClickTarget = NavigationTarget.Mobile.FavoritesPodcast()
        )

    /**
     * Sets the selected row and attaches the adapter, then submits data from only the first
     * emission of teaserWidgets.
     */
    override fun selectRow(rowPosition: Int) {
        adapter.setSelectedRow(rowPosition)
        binding.favoritesRow.content.adapter = adapter

        lifecycleScope.launch {
            // firstOrNull yields null if the flow completes without emitting, and submitList(null)
            // then clears the adapter.
            viewModel.teaserWidgets.firstOrNull().let { list ->
                adapter.submitList(list?.let { toTeaserItems(it, adapter, viewModel::onTeaserItemClicked) })
                teaserRowLayoutManager.scrollToPosition(scrollPosition)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onViewCreated reads, with -1 as the fallback there.
        outState.putInt("TEASER_ROW_SCROLL_STATE", scrollPosition)
    }

    override fun createBinding(): FragmentPodcastFavoritesRowBinding =
        FragmentPodcastFavoritesRowBinding.inflate(layoutInflater)
}
