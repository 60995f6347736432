/*
 * Shows the podcast favorites library as one RecyclerView whose ConcatAdapter starts with only the
 * skeleton adapter and gains or loses a child adapter per section as the view model's content
 * toggles change. The sections are continue listening, saved, downloads, notifications, followed
 * episodes and followed downloads. Each view-state emission then fills every section adapter with
 * a single row or grid item, or empties it. Grid items are kept in fields so later states update
 * them in place. The filter chips mirror the view model's chip state and report user checks back
 * to it, while navigation, upsell prompts and the empty page are driven by further view model
 * flows.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.ui.mobile.common.IconPopupMenu
import de.elletec.plus.ui.mobile.common.discover.DiscoverSpacingDecoration
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.favorites.podcasts.R
import de.elletec.plus.ui.mobile.favorites.podcasts.databinding.FragmentPodcastFavoritesLibraryBinding
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastDownloadTeaserRowItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastEpisodeDownloadTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastLibraryTeaserGridItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserGridItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRowItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserTracker
import javax.inject.Inject

@AndroidEntryPoint
class PodcastFavoritesLibraryFragment : Hilt_PodcastFavoritesLibraryFragment<FragmentPodcastFavoritesLibraryBinding>() {

    /**
     * Each injected section adapter is a separate field for its own section and holds either an
     * empty list or exactly one row or grid item, as the add and apply methods below submit it.
     */
    @Inject
    lateinit var continueListeningRowItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var savedTeaserGridItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var notificationTeaserGridItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var followEpisodeTeaserGridItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var followDownloadEpisodeTeaserGridItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var downloadTeaserGridItemsAdapter: BindableItemAdapter

    /**
     * Passed into the view model factory built by createViewModelFactory, so it must be injected
     * before the view model is first read.
     */
    @Inject
    lateinit var assistedFactory: PodcastFavoritesLibraryViewModelAssistedFactory

    /**
     * This and the next four fields cache the grid item currently submitted to their section
     * adapter, so the next state can call setGridItems on it instead of building a new item. They
     * are null whenever that adapter is empty or shows a row item instead, so a stale item is
     * never updated.
     */
    private var savedGridItem: PodcastLibraryTeaserGridItem<TeaserWidget>? = null

    private var notificationGridItem: PodcastLibraryTeaserGridItem<TeaserWidget>? = null

    private var followEpisodeGridItem: PodcastLibraryTeaserGridItem<PodcastEpisodeWithDownloadStateAndPodcastTitle>? =
        null

    private var followDownloadEpisodeGridItem: PodcastLibraryTeaserGridItem<PodcastEpisodeWithDownloadStateAndPodcastTitle>? =
        null

    private var downloadedGridItem: PodcastLibraryTeaserGridItem<PodcastEpisodeWithDownloadStateAndPodcastTitle>? =
        null

    /**
     * Dismissed and cleared in onPause; null means no popup is being tracked.
     */
    private var popupMenu: IconPopupMenu? = null

    private val navArgs: PodcastFavoritesLibraryFragmentArgs by navArgs()

    /**
     * The factory lambda runs only on the first read of viewModel, which is when the fragment's
     * resources are first used to size images.
     */
    private val viewModel: PodcastFavoritesLibraryViewModel by viewModels {
        createViewModelFactory(this)
    }

    /**
     * Lazy so the same skeleton adapter survives view recreation; it is never removed from the
     * ConcatAdapter, which therefore always holds at least one child.
     */
    private val skeletonAdapter: SkeletonTeaserRowAdapter by lazy { createSkeletonAdapter() }

    /**
     * Built once per fragment, so sections added for an earlier view are still present when the
     * RecyclerView is rebuilt; the contains checks in the set*Enabled methods rely on that.
     */
    private val concatAdapter: ConcatAdapter by lazy { createConcatAdapter(this) }

    /**
     * Row variant of the followed-episodes section, used when includeSystemNotification is false;
     * it is rebuilt on every state and never cached.
     */
    private fun addFollowEpisodeRowItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_follow_episode_title)

        val item = PodcastDownloadTeaserRowItem(
            this,
            viewModel,
            "",
            4,
            title,
            viewState.favoritePodcastEpisodeList,
            viewModel::onTeaserItemClicked,
            null
        )
        followEpisodeTeaserGridItemsAdapter.submitList(listOf(item))
    }

    /**
     * Notifications have only a grid form; the new item is cached so later non-empty states update
     * it through setGridItems.
     */
    private fun addNotificationGridItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_notification_title)

        val item = PodcastLibraryTeaserGridItem(
            this,
            viewModel,
            viewState.podcastNotificationData,
            3,
            title,
            ::createPodcastItem
        )
        notificationTeaserGridItemsAdapter.submitList(listOf(item))
        notificationGridItem = item
    }

    /**
     * Builds and caches the saved-podcasts grid, used only when includeSystemNotification is true
     * and no cached grid exists.
     */
    private fun addSavedGridItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_saved_title)

        val item = PodcastLibraryTeaserGridItem(
            this,
            viewModel,
            viewState.favoritePodcastList,
            1,
            title,
            ::createPodcastItem
        )
        savedTeaserGridItemsAdapter.submitList(listOf(item))
        savedGridItem = item
    }

    /**
     * Replaces whatever the saved adapter held with a fresh row item; the caller has already
     * cleared savedGridItem.
     */
    private fun addSavedRowItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_saved_title)
        val item = PodcastTeaserRowItem(
            this,
            viewModel,
            "",
            1,
            title,
            viewState.favoritePodcastList,
            viewModel::onTeaserItemClicked,
            null
        )
        savedTeaserGridItemsAdapter.submitList(listOf(item))
    }

    /**
     * Runs last in onViewCreated, after bindChipListeners, so checking the chip here goes through
     * its listener and reaches viewModel.setAllChipChecked(true) when the chip was not already
     * checked.
     */
    private fun checkDownloadsChipFromArgs() {
        if (navArgs.openDownloads) {
            binding.downloadsChipL2.isChecked = true
        }
    }

    /**
     * Starts with the skeleton adapter alone; section adapters are inserted in front of it by the
     * set*Enabled methods.
     */
    private fun createConcatAdapter(fragment: PodcastFavoritesLibraryFragment): ConcatAdapter {
        return ConcatAdapter(
            fragment.skeletonAdapter,
        )
    }

    /**
     * Grid mapper for episode sections: only widgets of the teaser-widget subtype become download
     * teaser items, any other episode yields null.
     */
    private fun createDownloadItem(
        teaserWidget: PodcastEpisodeWithDownloadStateAndPodcastTitle
    ): AbsBindableTeaserItem<*, *>? {
        return if (teaserWidget is PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget) {
            PodcastEpisodeDownloadTeaserItem(
                teaserWidget,
                viewModel::onTeaserItemClicked,
            )
        } else {
            null
        }
    }

    /**
     * Grid mapper for podcast sections: a widget becomes a grid item only when it is a
     * TeaserWidgetListenWithMetaInfo whose wrapped widget is a TeaserWidgetPodcast; the access and
     * free-episode flags come from the outer wrapper, and every other case yields null.
     */
    private fun createPodcastItem(teaserWidget: TeaserWidget): AbsBindableTeaserItem<*, *>? {
        return if (teaserWidget is TeaserWidgetListenWithMetaInfo) {
            val teaserWidgetListen = teaserWidget.teaserWidgetListen
            if (teaserWidgetListen is TeaserWidgetPodcast) {
                PodcastTeaserGridItem(
                    teaserWidgetListen,
                    teaserWidget.hasAccessToMedia,
                    teaserWidget.hasFreeEpisodes,
                    viewModel::onTeaserItemClicked,
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun createSkeletonAdapter(): SkeletonTeaserRowAdapter {
        return SkeletonTeaserRowAdapter()
    }

    /**
     * Setting isChecked from the state fires the listeners bound in bindChipListeners whenever the
     * checked value actually changes, so a state emission can echo back into the view model's chip
     * setters.
     */
    private fun observeChoiceChipVisibility() {
        observeWithFragment(flow = viewModel.choiceChipState) { state ->
            binding.downloadsChipL2.isVisible = state.downloadL2ChoiceChipVisible
            binding.downloadsChipL2.isChecked = state.downloadL2ChoiceChipChecked

            binding.followChipL2.isVisible = state.followL2ChoiceChipVisible
            binding.followChipL2.isChecked = state.followL2ChoiceChipChecked

            binding.notificationChipL3.isVisible = state.notificationL3ChoiceChipVisible
            binding.notificationChipL3.isChecked = state.notificationL3ChoiceChipChecked

            binding.followEpisodeChipL2.isVisible = state.followEpisodeL2ChoiceChipVisible
            binding.followEpisodeChipL2.isChecked = state.followEpisodeL2ChoiceChipChecked

            binding.downloadsChipL3.isVisible = state.downloadL3ChoiceChipVisible
            binding.downloadsChipL3.isChecked = state.downloadL3ChoiceChipChecked
        }
    }

    private fun observeChoiceChips() {
        observeChoiceChipVisibility()
    }

    /**
     * Each value from playRequestsFlow is handed on as the upsell URL of an upsell dialog asking
     * for the premium podcast access permission.
     */
    private fun observePopupTrigger() {
        observeWithFragment(flow = viewModel.playRequestsFlow) { upsellId ->
            navigationHandler.onNavigate(
                NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = UpsellDialogParamsHelperPodcast.createCopyParams(
                        R.string.upsell_popup_podcastepisode_premium_permission_title
                    ),
                    upsellUrl = upsellId,
                    missingPermission = Permission.Podcasts.AccessPremiumPodcasts.name
                )
            )
        }
    }

    private fun observeViewModel() {
        // A null list clears the skeleton rows once loading ends, while the skeleton adapter
        // itself stays in the ConcatAdapter.
        observeWithFragment(flow = viewModel.isLoading) { isLoading ->
            skeletonAdapter.submitList(
                if (isLoading) {
                    SkeletonTeaserRowAdapter.createSkeletonRows(requireContext())
                } else null
            )
        }

        // Toggles only decide which section adapters are attached; content arrives separately, so
        // an attached section with an empty list takes no rows. Insertion order here matters for
        // the fixed positions used below.
        observeWithFragment(flow = viewModel.podcastContentToggles) {
            setContinueListeningEnabled(it.isContinueListeningRowToggleEnabled)
            setSavedEnabled(it.isSavedFavoritesRowToggleEnabled)
            setDownloadsEnabled(it.isDownloadsEnabled)
            setNotificationsEnabled(it.isNotificationToggleEnabled)
            setFollowEpisodesEnabled(it.isFollowEpisodeToggleEnabled)
            setFollowDownloadEpisodesEnabled(it.isFollowEpisodeToggleEnabled)
        }

        // All six sections are refreshed from the same state object; each apply method handles its
        // own empty case.
        observeWithFragment(flow = viewModel.podcastFavoritesViewState) { state ->
            applyContinueListeningState(state)
            applySavedState(state)
            applyNotificationsState(state)
            applyDownloadsState(state)
            applyFollowEpisodesState(state)
            applyFollowDownloadEpisodesState(state)
            binding.emptyPageLayout.isVisible = state.showEmptyState
        }

        observeWithFragment(flow = viewModel.navigationEvents) { navigationTarget ->
            navigationHandler.onNavigate(navigationTarget)
        }

        // Every emission of true, including the first one observed, triggers a full refresh; false
        // does nothing here.
        observeWithFragment(flow = viewModel.connectivityState) { isDeviceConnected ->
            if (isDeviceConnected) {
                viewModel.refreshAll()
            }
        }
    }

    /**
     * Chooses the empty-page texts from the toggles pair: podcasts-only uses plain strings,
     * otherwise the explanation comes from buildExplanationText, picking the notification variant
     * when hasNotification is true.
     */
    private fun setupEmptyView() {
        observeWithFragment(flow = viewModel.togglesForEmptyState) { (isPodcastsOnly, hasNotification) ->
            if (isPodcastsOnly) {
                binding.noContentText.setText(
                    getString(R.string.favorites_contents_level_zero_empty_state_title_podcast)
                )

                binding.explanationText.setText(
                    getString(R.string.favorites_how_to_add_content_podcast)
                )
            } else {
                binding.noContentText.setText(
                    getString(R.string.favorites_contents_level_zero_empty_state_title_listen)
                )

                binding.explanationText.setText(
                    buildExplanationText(
                        if (hasNotification) {
                            R.string.how_to_add_content_podcast_notification
                        } else {
                            R.string.how_to_add_content_podcast
                        }
                    )
                )
            }
        }
        // The discover button is only visible while connected; this second observer of
        // connectivityState is separate from the refresh one in observeViewModel.
        observeWithFragment(flow = viewModel.connectivityState) { isDeviceConnected ->
            binding.discoverButton.isVisible = isDeviceConnected
        }
        // Navigation goes through the view model rather than the navigation handler directly.
        binding.discoverButton.setOnClickListener {
            viewModel.navigateTo(
                NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.PODCASTS)
            )
        }
    }

    private fun bindChipListeners() {
        // Fires on any checked change, in either direction, and always calls onBackClicked.
        binding.podcastChip.setOnCheckedChangeListener { _, _ ->
            viewModel.onBackClicked()
        }

        binding.downloadsChipL2.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAllChipChecked(isChecked)
        }

        binding.followChipL2.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPodcastsChipChecked(isChecked)
        }

        binding.notificationChipL3.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEpisodesChipChecked(isChecked)
        }

        binding.followEpisodeChipL2.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDownloadsChipChecked(isChecked)
        }

        binding.downloadsChipL3.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSavedChipChecked(isChecked)
        }
    }

    /**
     * Runs in onViewCreated before the list is rebuilt: the adapters outlive the view, so items
     * left from a previous view are still in their lists, and any that implement
     * PodcastTeaserTracker have their tracking reset.
     */
    private fun clearTeaserTrackers() {
        listOf(
            continueListeningRowItemsAdapter,
            savedTeaserGridItemsAdapter,
            downloadTeaserGridItemsAdapter,
            notificationTeaserGridItemsAdapter,
            followEpisodeTeaserGridItemsAdapter,
            followDownloadEpisodeTeaserGridItemsAdapter
        ).forEach { adapter ->
            adapter
                .currentList
                .filterIsInstance<PodcastTeaserTracker>()
                .forEach { tracker ->
                    tracker.resetTracking()
                }
        }
    }

    // Sections are inserted at fixed positions so their order in the list stays stable
    private fun setContinueListeningEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            // The contains check keeps the adapter in the ConcatAdapter at most once when the same
            // toggle value arrives repeatedly.
            if (concatAdapter.adapters.contains(continueListeningRowItemsAdapter).not()) {
                concatAdapter.addAdapter(0, continueListeningRowItemsAdapter)
                // Rebinds the items this adapter already held, since its list may have been
                // submitted while it was detached.
                continueListeningRowItemsAdapter.notifyDataSetChanged()
            }
        } else {
            // Removing an adapter that is not attached simply returns false, so repeated disabled
            // toggles are harmless.
            concatAdapter.removeAdapter(continueListeningRowItemsAdapter)
        }
    }

    /**
     * minOf clamps the index to the current size, because addAdapter rejects an index past the
     * end. With only the skeleton attached (size 1) downloads go to index 1; with continue
     * listening and saved attached (size 3) they go to index 2, ahead of the skeleton.
     */
    private fun setDownloadsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            if (concatAdapter.adapters.contains(downloadTeaserGridItemsAdapter).not()) {
                concatAdapter.addAdapter(minOf(2, concatAdapter.adapters.size), downloadTeaserGridItemsAdapter)
            }
        } else {
            concatAdapter.removeAdapter(downloadTeaserGridItemsAdapter)
        }
    }

    /**
     * Same clamping with 5. When every section is enabled in the order used by the toggles
     * observer, the list ends up as continue listening, saved, downloads, notifications, followed
     * episodes, followed downloads, then the skeleton.
     */
    private fun setFollowDownloadEpisodesEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            if (concatAdapter.adapters.contains(followDownloadEpisodeTeaserGridItemsAdapter).not()) {
                concatAdapter.addAdapter(
                    minOf(5, concatAdapter.adapters.size),
                    followDownloadEpisodeTeaserGridItemsAdapter
                )
            }
        } else {
            concatAdapter.removeAdapter(followDownloadEpisodeTeaserGridItemsAdapter)
        }
    }

    /**
     * Clamped index 4; with fewer sections attached it lands just before the skeleton instead.
     */
    private fun setFollowEpisodesEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            if (concatAdapter.adapters.contains(followEpisodeTeaserGridItemsAdapter).not()) {
                concatAdapter.addAdapter(minOf(4, concatAdapter.adapters.size), followEpisodeTeaserGridItemsAdapter)
            }
        } else {
            concatAdapter.removeAdapter(followEpisodeTeaserGridItemsAdapter)
        }
    }

    /**
     * Clamped index 3, e.g. with only saved and the skeleton attached (size 2) it goes to index 2,
     * after the skeleton.
     */
    private fun setNotificationsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            if (concatAdapter.adapters.contains(notificationTeaserGridItemsAdapter).not()) {
                concatAdapter.addAdapter(minOf(3, concatAdapter.adapters.size), notificationTeaserGridItemsAdapter)
            }
        } else {
            concatAdapter.removeAdapter(notificationTeaserGridItemsAdapter)
        }
    }

    /**
     * Index 1 needs no clamping because the skeleton keeps the size at 1 or more; with continue
     * listening attached saved follows it, otherwise it follows the skeleton.
     */
    private fun setSavedEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            if (concatAdapter.adapters.contains(savedTeaserGridItemsAdapter).not()) {
                concatAdapter.addAdapter(1, savedTeaserGridItemsAdapter)
            }
        } else {
            concatAdapter.removeAdapter(savedTeaserGridItemsAdapter)
        }
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so the lists of a destroyed view let them go;
        // onViewCreated sets them again.
        binding.favoritesTeaserList.adapter = null
        super.onDestroyView()
    }

    /**
     * Called once per view, so the spacing decoration is added once to each new RecyclerView.
     */
    private fun setupRecyclerView(): RecyclerView {
        return binding.favoritesTeaserList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DiscoverSpacingDecoration(context),
            )
            adapter = concatAdapter
        }
    }

    /**
     * Continue listening is always a row; it is rebuilt on every non-empty state and not cached.
     */
    private fun applyContinueListeningState(viewState: PodcastFavoritesViewState) {
        if (viewState.continueListeningData.isEmpty()) {
            continueListeningRowItemsAdapter.submitList(emptyList())
        } else {
            addContinueListeningRowItem(viewState)
        }
    }

    /**
     * Three cases: an empty list clears both cache and adapter; grid mode updates the cached grid
     * or builds one; row mode drops the cache and submits a fresh row.
     */
    private fun applySavedState(viewState: PodcastFavoritesViewState) {
        if (viewState.favoritePodcastList.isEmpty()) {
            savedGridItem = null
            savedTeaserGridItemsAdapter.submitList(emptyList())
        } else {
            if (viewState.includeSystemNotification) {
                savedGridItem?.let { gridItem ->
                    gridItem.setGridItems(viewState.favoritePodcastList)
                } ?: addSavedGridItem(viewState)
            } else {
                // Cleared before the row replaces the grid, so a later switch back to grid mode
                // builds a new grid rather than updating one no longer shown.
                savedGridItem = null
                addSavedRowItem(viewState)
            }
        }
    }

    /**
     * Same empty-or-update-or-build logic as the saved section, but without a row mode.
     */
    private fun applyNotificationsState(viewState: PodcastFavoritesViewState) {
        if (viewState.podcastNotificationData.isEmpty()) {
            notificationGridItem = null
            notificationTeaserGridItemsAdapter.submitList(emptyList())
        } else {
            notificationGridItem?.let { gridItem ->
                gridItem.setGridItems(viewState.podcastNotificationData)
            } ?: addNotificationGridItem(viewState)
        }
    }

    /**
     * Uses allDownloadedEpisodeData, switching between grid and row on includeSystemNotification
     * like the saved section.
     */
    private fun applyDownloadsState(viewState: PodcastFavoritesViewState) {
        if (viewState.allDownloadedEpisodeData.isEmpty()) {
            downloadedGridItem = null
            downloadTeaserGridItemsAdapter.submitList(emptyList())
        } else {
            if (viewState.includeSystemNotification) {
                downloadedGridItem?.let { gridItem ->
                    gridItem.setGridItems(viewState.allDownloadedEpisodeData)
                } ?: addDownloadedGridItem(viewState)
            } else {
                downloadedGridItem = null
                addDownloadedRowItem(viewState)
            }
        }
    }

    /**
     * Uses downloadedEpisodeData and, like notifications, only ever shows a grid.
     */
    private fun applyFollowDownloadEpisodesState(viewState: PodcastFavoritesViewState) {
        if (viewState.downloadedEpisodeData.isEmpty()) {
            followDownloadEpisodeGridItem = null
            followDownloadEpisodeTeaserGridItemsAdapter.submitList(emptyList())
        } else {
            followDownloadEpisodeGridItem?.let { gridItem ->
                gridItem.setGridItems(viewState.downloadedEpisodeData)
            } ?: addFollowDownloadEpisodeGridItem(viewState)
        }
    }

    /**
     * Grid or row by includeSystemNotification; the grid uses the download item mapper because
     * these are episode widgets.
     */
    private fun applyFollowEpisodesState(viewState: PodcastFavoritesViewState) {
        if (viewState.favoritePodcastEpisodeList.isEmpty()) {
            followEpisodeGridItem = null
            followEpisodeTeaserGridItemsAdapter.submitList(emptyList())
        } else {
            if (viewState.includeSystemNotification) {
                followEpisodeGridItem?.let { gridItem ->
                    gridItem.setGridItems(viewState.favoritePodcastEpisodeList)
                } ?: addFollowEpisodeGridItem(viewState)
            } else {
                followEpisodeGridItem = null
                addFollowEpisodeRowItem(viewState)
            }
        }
    }

    /**
     * Submitted as a single row item holding all continue-listening data.
     */
    private fun addContinueListeningRowItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_continue_listening_title)

        val item = PodcastTeaserRowItem(
            this,
            viewModel,
            "",
            0,
            title,
            viewState.continueListeningData,
            viewModel::onTeaserItemClicked,
            null
        )

        continueListeningRowItemsAdapter.submitList(listOf(item))
    }

    /**
     * Downloads grid built with createDownloadItem and cached for in-place updates.
     */
    private fun addDownloadedGridItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_downloads_title)

        val item = PodcastLibraryTeaserGridItem(
            this,
            viewModel,
            viewState.allDownloadedEpisodeData,
            2,
            title,
            ::createDownloadItem
        )
        downloadTeaserGridItemsAdapter.submitList(listOf(item))
        downloadedGridItem = item
    }

    /**
     * Row form of the downloads section; the caller has already cleared downloadedGridItem.
     */
    private fun addDownloadedRowItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_downloads_title)
        val item = PodcastDownloadTeaserRowItem(
            this,
            viewModel,
            "",
            2,
            title,
            viewState.allDownloadedEpisodeData,
            viewModel::onTeaserItemClicked,
            null
        )
        downloadTeaserGridItemsAdapter.submitList(listOf(item))
    }

    /**
     * Shares the downloads title with the downloads section but draws from downloadedEpisodeData.
     */
    private fun addFollowDownloadEpisodeGridItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_downloads_title)

        val item = PodcastLibraryTeaserGridItem(
            this,
            viewModel,
            viewState.downloadedEpisodeData,
            5,
            title,
            ::createDownloadItem
        )
        followDownloadEpisodeTeaserGridItemsAdapter.submitList(listOf(item))
        followDownloadEpisodeGridItem = item
    }

    /**
     * Shares the followed-episodes title with the row form and caches the grid.
     */
    private fun addFollowEpisodeGridItem(viewState: PodcastFavoritesViewState) {
        val title = getString(R.string.podcast_library_follow_episode_title)

        val item = PodcastLibraryTeaserGridItem(
            this,
            viewModel,
            viewState.favoritePodcastEpisodeList,
            4,
            title,
            ::createDownloadItem
        )
        followEpisodeTeaserGridItemsAdapter.submitList(listOf(item))
        followEpisodeGridItem = item
    }

    /**
     * Bolds the first occurrence of the span phrase inside the explanation; start comes from
     * indexOf and end adds the phrase length, e.g. a 6-character phrase found at index 12 is bold
     * over 12 until 18. The phrase is expected to occur in every explanation string passed here.
     */
    private fun buildExplanationText(explanationTextRes: Int): SpannableString {
        val explanationText = getString(explanationTextRes)
        return SpannableString(explanationText).also {
            val spanText = getString(R.string.how_to_add_content_podcast_span_text)
            val start = explanationText.indexOf(spanText)
            val end = start + spanText.length
            it.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        }
    }

    private fun createViewModelFactory(
        fragment: PodcastFavoritesLibraryFragment,
    ): ViewModelProvider.Factory {
        // Integer division, so the column resource must be non-zero; e.g. a 1080 px wide screen
        // with 3 columns gives a 360 by 360 px recommended image size, and 7 columns gives 154 px
        // after truncation.
        val columnCount = fragment.resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        val screenWidth = fragment.resources.displayMetrics.widthPixels
        val recommendedSize = screenWidth / columnCount

        return PodcastFavoritesLibraryViewModel.Factory(
            fragment.assistedFactory,
            ImageSizePx(
                width = recommendedSize,
                height = recommendedSize
            ),
            ImageDimenRatio(
                dimenRatio = R.string.dimension_ratio_square,
                ratioBase = RatioBase.Width
            ).toImageSizePx(fragment.resources)
        )
    }

    override fun createBinding(): FragmentPodcastFavoritesLibraryBinding =
        FragmentPodcastFavoritesLibraryBinding.inflate(layoutInflater)

    /**
     * Dismisses any open popup when the fragment leaves the foreground and drops the reference, so
     * it is not dismissed twice.
     */
    override fun onPause() {
        super.onPause()
        popupMenu?.let {
            it.dismiss()
            popupMenu = null
        }
    }

    /**
     * Tracks a page view on every resume, including returns from other screens, not only on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackPageView()
    }

    /**
     * Order matters: trackers are reset before the RecyclerView is attached, chip state is
     * observed before listeners are bound, and the downloads argument is applied last so it
     * reaches the view model through the listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearTeaserTrackers()
        setupRecyclerView()
        observeViewModel()
        observeChoiceChips()
        bindChipListeners()
        setupEmptyView()
        observePopupTrigger()
        checkDownloadsChipFromArgs()
    }
}
