/*
 * Shows one podcast as a single scrolling list: a header item, a paged episode list with a
 * load-state footer, and footer items for "show more" and recommendations, joined in one
 * ConcatAdapter. Three view models are built by assisted factories from the podcast id resolved
 * out of the navigation arguments. The details view model's flows drive paging data, the loading
 * and error states, navigation, download and share events; the fragment turns them into adapter
 * updates, snackbars, navigation targets and an error screen. onViewCreated must call initViews
 * before observeViewModel, because building the concat adapter is what assigns the lateinit paging
 * adapter and header item that the observers read.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.imagesize.ImageDP
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.addMenuItem
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.getParcelableOrThrow
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setEmptyResultListener
import de.elletec.plus.ui.common.extensions.shareUrl
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModel
import de.elletec.plus.ui.common.notificationbutton.NotificationButtonViewModelAssistedFactory
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModel
import de.elletec.plus.ui.common.podcasts.followbutton.FollowButtonViewModelAssistedFactory
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastDetailsViewModel
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.snackbar.RtlSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastDetailsHeaderItem
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastDetailsRecommendationsFooterItem
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastDetailsShowMoreFooterItem
import de.elletec.plus.ui.mobile.podcasts.databinding.FragmentPodcastDetailsBinding
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodeLoadStateAdapter
import de.elletec.plus.ui.mobile.podcasts.player.adapter.PodcastEpisodesPagingDataAdapter
import de.elletec.plus.ui.mobile.podcasts.player.utils.PodcastEpisodeProgressMonitor
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastDetailsViewModel
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.podcastscommon.favorites.observeAddToFavoritesEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fragment for displaying podcast details and episodes.
 */
@AndroidEntryPoint
class PodcastDetailsFragment :
    Hilt_PodcastDetailsFragment<FragmentPodcastDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {
    /**
     * Resolved once from navArgs.podcastId on first read, then cached, so all three view model
     * factories and the route flow get the same id. It cannot be read before the fragment has its
     * arguments.
     */
    private val podcastRrn by lazy(::resolvePodcastRrn)

    /**
     * Number of recommendation columns, used to divide the screen width into square thumbnails; it
     * must be positive or the integer division in createViewModelFactory throws.
     */
    private val teaserColumnCount: Int by lazy {
        resources.getInteger(R.integer.teaser_row_columns_portrait_element)
    }

    // injections
    @Inject
    lateinit var podcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCase

    @Inject
    lateinit var currentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase

    @Inject
    lateinit var podcastEpisodeDownloadProgressUseCase: GetPodcastEpisodeDownloadProgressUseCase

    /**
     * Passed as-is to the paging adapter; this fragment does not read it.
     */
    @Inject
    lateinit var downloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase

    @Inject
    lateinit var favoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase

    /**
     * Only read by resolvePodcastRrn to turn the navigation id into the id the view models and
     * routes use.
     */
    @Inject
    lateinit var podcastRrnUseCase: GetPodcastRrnUseCase

    @Inject
    lateinit var isUserLoggedInUseCase: IsUserLoggedInUseCase

    /**
     * Started in observeViewModel against the paging adapter and the view lifecycle scope.
     */
    @Inject
    lateinit var podcastEpisodeProgressMonitor: PodcastEpisodeProgressMonitor

    @Inject
    lateinit var podcastDetailsViewModelFactory: PodcastDetailsViewModelAssistedFactory

    @Inject
    lateinit var followButtonViewModelFactory: FollowButtonViewModelAssistedFactory

    @Inject
    lateinit var notificationButtonViewModelAssistedFactory: NotificationButtonViewModelAssistedFactory

    @Inject
    lateinit var podcastDetailsHeaderItemFactory: PodcastDetailsHeaderItem.Factory

    @Inject
    lateinit var podcastDetailsRecommendationsFooterItemFactory: PodcastDetailsRecommendationsFooterItem.Factory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    // View models
    private val podcastDetailsViewModel: PodcastDetailsViewModel by viewModels {
        // The factory is built lazily on first access, which reads podcastRrn, teaserColumnCount
        // and resources, so the view model must not be touched before the fragment is attached.
        createViewModelFactory()
    }

    private val followButtonViewModel: FollowButtonViewModel by viewModels {
        createFollowButtonViewModelFactory()
    }

    /**
     * Keyed on the same podcastRrn as the other two view models, so the header's notification
     * button and the snackbar observer below share one instance.
     */
    private val notificationButtonViewModel: NotificationButtonViewModel by viewModels {
        createNotificationButtonViewModelFactory()
    }

    // adapters
    private val headerAdapter: RecyclerView.Adapter<*> by lazy {
        // Building this adapter also assigns podcastDetailsHeaderAdapterItem; that only happens
        // when concatAdapter is first built.
        createHeaderAdapter()
    }
    private val episodeListAdapter: RecyclerView.Adapter<*> by lazy {
        // Building this adapter also assigns podcastEpisodesPagingDataAdapter, which
        // observeViewModel and observeAllEpisodesSubmitted require.
        createEpisodeListAdapter()
    }
    private val footerAdapter: RecyclerView.Adapter<*> by lazy {
        createFooterAdapter()
    }

    /**
     * First read in setupRecyclerView, which triggers all three adapter builders in header,
     * episodes, footer order.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        createConcatAdapter()
    }

    /**
     * Assigned only inside createEpisodeListAdapter; reading it before the concat adapter exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var podcastEpisodesPagingDataAdapter: PodcastEpisodesPagingDataAdapter
    /**
     * Assigned only inside createHeaderAdapter and used in onPause to close the sorting popup, so
     * onPause also depends on the list having been set up.
     */
    private lateinit var podcastDetailsHeaderAdapterItem: PodcastDetailsHeaderItem

    /**
     * Supplies podcastId for resolving the id and isFavorite as the follow button's starting
     * state.
     */
    private val navArgs by navArgs<PodcastDetailsFragmentArgs>()

    /**
     * Only the None state brings the list back; every other state replaces it with the full-screen
     * error.
     */
    private fun handleFullScreenError(fullScreenErrorState: FullScreenErrorState) {
        if (fullScreenErrorState == FullScreenErrorState.None) {
            showContent()
        } else {
            showErrorScreen(fullScreenErrorState)
        }
    }

    private fun applySortOrder(sortOrder: SortPodcastEpisodesFilter.SortOrder) {
        // The dialog result carries only the order, so it is wrapped in a new filter before
        // reaching the view model.
        podcastDetailsViewModel.onSortFilterSelected(SortPodcastEpisodesFilter(sortOrder))
    }

    private fun createHeaderAdapter(): BindableItemAdapter {
        // Kept in a field as well as the adapter so onPause can call hideSortingPopup on the same
        // instance. It gets the fragment's lifecycleScope rather than the view's.
        podcastDetailsHeaderAdapterItem =
            podcastDetailsHeaderItemFactory.create(
                scope = lifecycleScope,
                viewModel = podcastDetailsViewModel,
                followButtonViewModel = followButtonViewModel,
                notificationButtonViewModel = notificationButtonViewModel,
            )
        // A single-item adapter holding just the header.
        return BindableItemAdapter(ItemStateManagerImpl()).apply {
            setItems(listOf(podcastDetailsHeaderAdapterItem))
        }
    }

    /**
     * Undoes showErrorScreen, including re-enabling swipe-to-refresh, which the error screen turns
     * off.
     */
    private fun showContent() {
        with(binding) {
            errorFullscreenView.hide()
            podcastDetailsList.isVisible = true
            swipeRefresh.isEnabled = true
        }
    }

    private fun createNotificationButtonViewModelFactory(): ViewModelProvider.Factory {
        val factory = notificationButtonViewModelAssistedFactory
        // Ties the notification button state to this podcast's id.
        return NotificationButtonViewModel.Factory(factory, podcastRrn)
    }

    // Combines the show-more loading flag with the paging adapter's load states.
    private fun observeAllEpisodesSubmitted() {
        // Runs in the view lifecycle scope, so it stops when the view is destroyed and is started
        // again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts as NotLoading so an initial NotLoading emission is not mistaken for the end
            // of an append.
            var lastAppendState: LoadState = LoadState.NotLoading(false)
            // combine emits only after both flows have produced a value, and the filter passes
            // only true, so nothing is checked until a show-more load starts. After that, combine
            // keeps the last true, so every later load-state change is checked even if
            // showMoreLoading has since turned false.
            combine(
                podcastDetailsViewModel.showMoreLoading.filter { it },
                podcastEpisodesPagingDataAdapter.loadStateFlow,
            ) { _, itemsLoadingState ->
                val appendState = itemsLoadingState.source.append
                // Reports completion only on the Loading to NotLoading edge of the source append
                // state. For example, the sequence NotLoading, Loading, NotLoading calls
                // onAllEpisodesSubmitted once, on the third value.
                if (lastAppendState is LoadState.Loading && appendState is LoadState.NotLoading) {
                    podcastDetailsViewModel.onAllEpisodesSubmitted()
                }
                // Updated after the check so the next emission is compared with this one.
                lastAppendState = appendState
            }.collect()
        }
    }

    private fun observeDownloadEvents() {
        // The when is exhaustive over the four download events, so a new event type must get a
        // message here before this compiles.
        observeWithFragment(podcastDetailsViewModel.downloadEvents) { event ->
            val message = when (event) {
                BasePodcastDetailsViewModel.DownloadEvent.DeleteDownload -> R.string.podcast_message_download_removed
                BasePodcastDetailsViewModel.DownloadEvent.CancelDownload -> R.string.podcast_message_download_canceled
                BasePodcastDetailsViewModel.DownloadEvent.StartDownload -> R.string.podcast_message_download_added
                BasePodcastDetailsViewModel.DownloadEvent.StartDownloadFailed -> R.string.podcast_message_download_add_failed
            }
            // Shown on the binding root, so it needs a live view; observeWithFragment is expected
            // to deliver only while the view exists.
            RtlSnackbar.show(binding.root, resources.getString(message))
        }
    }

    private fun observeErrors() {
        // Each new error state switches between content and error screen through
        // handleFullScreenError.
        observeWithFragment(podcastDetailsViewModel.errorState) { fullScreenErrorState ->
            handleFullScreenError(fullScreenErrorState)
        }
    }

    private fun observeNavigationEvents() {
        // Each view model event is turned into an app-wide navigation target before being handed
        // to navigationHandler.
        observeWithFragment(podcastDetailsViewModel.navigationEvents) { event ->
            navigationHandler.onNavigate(mapNavigationTarget(event))
        }
    }

    /**
     * Maps view model events to targets one to one, except in three cases. PodcastInfo opens the
     * discovery page on its podcasts tab. The sort order is passed as its enum name string. Both
     * upsell cases add the name of the missing permission.
     */
    private fun mapNavigationTarget(event: BasePodcastDetailsViewModel.NavigationEvent): NavigationTarget =
        when (event) {
            is BasePodcastDetailsViewModel.NavigationEvent.PodcastEpisodeDetails ->
                NavigationTarget.Mobile.PodcastEpisodeDetails(
                    podcastId = event.podcastId,
                    episodeId = event.episodeId,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.PodcastDetails ->
                NavigationTarget.Mobile.PodcastDetails(
                    podcastId = event.podcastId,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.PodcastInfo ->
                NavigationTarget.Mobile.DiscoveryPage(NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.PODCASTS)

            is BasePodcastDetailsViewModel.NavigationEvent.PodcastDetailsSortOrderDialog ->
                NavigationTarget.Mobile.PodcastDetailsSortOrderDialog(
                    initialSortOrder = event.sortOrder.name,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.MovieDetails ->
                NavigationTarget.Mobile.MovieDetails(
                    movieId = event.movieId,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.FormatDetails ->
                NavigationTarget.Mobile.FormatDetails(
                    formatId = event.formatId,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.UpsellDialogPlay -> {
                // Play upsell uses the premium-permission title; the missing permission is
                // AccessPremiumPodcasts.
                val params = UpsellDialogParamsHelperPodcast
                    .createCopyParams(R.string.upsell_popup_podcast_premium_permission_title)
                NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = params,
                    upsellUrl = event.upsellUrl,
                    missingPermission = Permission.Podcasts.AccessPremiumPodcasts.name,
                )
            }

            is BasePodcastDetailsViewModel.NavigationEvent.UpsellDialogDownload -> {
                // Download upsell uses its own params and names DownloadPodcasts as the missing
                // permission.
                val params = UpsellDialogParamsHelperPodcast.createDownloadPermissionParams()
                NavigationTarget.Mobile.UpsellDialog(
                    upsellParams = params,
                    upsellUrl = event.upsellUrl,
                    missingPermission = Permission.Podcasts.DownloadPodcasts.name,
                )
            }

            is BasePodcastDetailsViewModel.NavigationEvent.DownloadDialog ->
                NavigationTarget.Mobile.DownloadMenu(
                    id = event.podcastEpisodeId,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.PodcastCategory ->
                NavigationTarget.Mobile.PodcastCategory(
                    categoryId = event.categoryId,
                    categoryTitle = event.categoryTitle,
                )

            is BasePodcastDetailsViewModel.NavigationEvent.PodcastContextMenu ->
                NavigationTarget.Mobile.PodcastContextMenu(
                    params = event.params,
                )
        }

    private fun observeViewModel() {
        // Each new PagingData is submitted in its own coroutine because submitData suspends while
        // that data is active. Awaiting it inline would block the next emission. These coroutines
        // use the fragment's lifecycleScope, not the view's.
        observeWithFragment(podcastDetailsViewModel.episodeItemPages) { data ->
            lifecycleScope.launch {
                podcastEpisodesPagingDataAdapter.submitData(data)
            }
        }
        // Called once per view with the current paging adapter; view is the fragment's view, which
        // exists here since this runs from onViewCreated.
        podcastEpisodeProgressMonitor.startMonitoringProgressForCurrentDataSet(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            podcastEpisodesPagingDataAdapter = podcastEpisodesPagingDataAdapter,
            view = view,
        )
        // Only a true value triggers a reload of the paged episodes; false is ignored.
        observeWithFragment(podcastDetailsViewModel.refreshTriggerState) { shouldRefresh ->
            if (shouldRefresh) {
                podcastEpisodesPagingDataAdapter.refresh()
            }
        }
        // The swipe indicator mirrors the view model's loading flag in both directions.
        observeWithFragment(podcastDetailsViewModel.isLoading) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
        observeWithFragment(podcastDetailsViewModel.podcastDetails) { details ->

            with(binding) {
                podcastDetailsList.apply {
                    // Clearing first keeps one title listener per details emission instead of
                    // stacking them; it also drops any other scroll listener on this list.
                    clearOnScrollListeners()
                    addOnScrollListener(
                        createScrollToggleActionbarTitleListener(R.id.tvTitle, details.title),
                    )
                }
            }
        }
        // Chooses the snackbar text from the new favorite state; true means the podcast was added.
        observeWithFragment(followButtonViewModel.favoriteUpdates) { isFavory ->
            if (isFavory) {
                R.string.added_to_favorites
            } else {
                R.string.podcast_removed_from_favorites
            }.also {
                showSnackbar(messageResId = it)
            }
        }
        // Routes add-to-favorites events to the follow button view model, with the details loading
        // flag passed alongside.
        observeAddToFavoritesEvent(
            viewModelIsLoading = podcastDetailsViewModel.isLoading,
            onAddToFavoritesEventReceived = followButtonViewModel.observeAddToFavoritesEvents(),
            onAddToFavoritesEvent = { rrn ->
                followButtonViewModel.handleAddToFavoritesEvent(rrn)
            },
        )

        // Same pattern as favorites: true means notifications were switched on.
        observeWithFragment(notificationButtonViewModel.notifiedChangesFlow) { isNotified ->
            if (isNotified) {
                R.string.notification_activated
            } else {
                R.string.notification_deactivated
            }.also {
                showSnackbar(messageResId = it)
            }
        }
        // These are started after the paging adapter is known to exist, which
        // observeAllEpisodesSubmitted needs.
        observeErrors()
        observeNavigationEvents()
        observeDownloadEvents()
        observeAllEpisodesSubmitted()
        // Each share event opens the system share flow with the URL from the view model.
        observeWithFragment(podcastDetailsViewModel.shareEvents) { shareUrl ->
            requireContext().shareUrl(shareUrl)
        }
    }

    /**
     * Updates either starts or removes the podcast episode download.
     * @param podcastEpisode the podcast episode to change to change for the download.
     * @param downloadState the current download state from the podcast episode.
     */
    private fun updateEpisodeDownload(
        podcastEpisode: PodcastEpisode,
        downloadState: DownloadState,
    ) {
        // Listeners are registered before the view model is told about the click, so a result from
        // the download menu it may open is already bound to this episode's id.
        registerDownloadResultListeners(podcastEpisode.id)
        podcastDetailsViewModel.onDownloadEpisodeClicked(
            podcastEpisode,
            downloadState,
        )
    }

    /**
     * Returns true only for the two handled items so other menu items fall through to other
     * handlers.
     */
    private fun handleMenuItemClick(itemId: Int): Boolean =
        when (itemId) {
            R.id.menuItemOptions -> {
                podcastDetailsViewModel.onContextMenuClick()
                true
            }

            R.id.menuItemShare -> {
                podcastDetailsViewModel.sharePodcast()
                true
            }

            else -> false
        }

    /**
     * The lambdas are positional, in this order: play or pause, episode click, download toggle,
     * episode context menu, navigation target. Reordering them would wire clicks to the wrong
     * actions.
     */
    private fun createEpisodeListAdapter(): ConcatAdapter {
        podcastEpisodesPagingDataAdapter =
            PodcastEpisodesPagingDataAdapter(
                lifecycle,
                downloadFeatureToggleUseCase,
                { podcastEpisode, downloadState ->
                    podcastDetailsViewModel.onPlayPauseClicked(podcastEpisode, downloadState)
                },
                { podcastEpisode ->
                    podcastDetailsViewModel.onPodcastEpisodeClicked(podcastEpisode)
                },
                { podcastEpisode, downloadState ->
                    updateEpisodeDownload(podcastEpisode, downloadState)
                },
                { podcastEpisode ->
                    podcastDetailsViewModel.onEpisodeContextMenuClick(podcastEpisode)
                },
                { target ->
                    navigationHandler.onNavigate(target)
                },
                getFavoriteToggleForPodcastEpisodeUseCase = favoriteToggleForPodcastEpisodeUseCase,
                followButtonViewModelAssistedFactory = followButtonViewModelFactory,
            )

        // withLoadStateFooter wraps the paging adapter in a ConcatAdapter that adds a loading and
        // retry row below the episodes.
        return podcastEpisodesPagingDataAdapter
            .withLoadStateFooter(PodcastEpisodeLoadStateAdapter())
    }

    /**
     * Called only through the podcastRrn lazy, so the use case runs once per fragment instance.
     */
    private fun resolvePodcastRrn(): String = podcastRrnUseCase.resolvePodcastRrn(navArgs.podcastId)

    private fun registerDownloadResultListeners(podcastEpisodeId: String) {
        // Both keys are fixed strings, so each download click registers again with the current
        // episode id captured.
        setEmptyResultListener("result_listener_key_download_canceled") {
            podcastDetailsViewModel.onCancelDownloadedEpisodeClick(podcastEpisodeId)
        }
        setEmptyResultListener("result_listener_key_delete_downloaded_tracks") {
            podcastDetailsViewModel.onDeleteDownloadedEpisodeClick(podcastEpisodeId)
        }
    }

    private fun setupRecyclerView() {
        with(binding.podcastDetailsList) {
            // The adapter is assigned here, which is the point where the lazy adapters and their
            // lateinit fields are created.
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
        }
    }

    private fun registerSortOrderListener() {
        // The key is checked again inside the callback. getParcelableOrThrow throws if the bundle
        // has no sort order under the result key.
        setFragmentResultListener("SELECT_SORT_ORDER_REQUEST_KEY") { key: String, bundle: Bundle ->
            if (key == "SELECT_SORT_ORDER_REQUEST_KEY") {
                applySortOrder(bundle.getParcelableOrThrow<SortPodcastEpisodesFilter.SortOrder>("SELECT_SORT_ORDER_RESULT_KEY"))
            }
        }
    }

    private fun initViews() {
        // Pull-to-refresh clears any error screen before asking the view model to reload.
        binding.swipeRefresh.setOnRefreshListener {
            refreshEpisodes()
        }
        // Starts with no activity title; the scroll listener later sets it once the header title
        // leaves the screen.
        clearTitle()
        setupRecyclerView()
    }

    /**
     * Shows the list before reloading so the refresh spinner and new content are visible while the
     * view model works.
     */
    private fun refreshEpisodes() {
        showContent()
        podcastDetailsViewModel.onRefresh()
    }

    private fun showErrorScreen(fullScreenErrorState: FullScreenErrorState) {
        with(binding) {
            // Hides the list and disables swipe-to-refresh so the only way back is the retry
            // button.
            podcastDetailsList.isGone = true
            swipeRefresh.isEnabled = false

            errorFullscreenView.show(
                title = getString(R.string.error_page_load_title),
                subTitle = getString(R.string.error_page_load_subtitle),
                fullScreenErrorState = fullScreenErrorState,
                image = R.drawable.im_generic_illustration_empty_state,
                btnPrimary = ButtonTextAndAction(getString(R.string.error_page_load_btn)) { retryLoading() },
            )
        }
    }

    /**
     * Same steps as refreshEpisodes; used as the error screen's primary button action.
     */
    private fun retryLoading() {
        showContent()
        podcastDetailsViewModel.onRefresh()
    }

    private fun showSnackbar(
        @StringRes messageResId: Int,
    ) {
        // Fixed display time of 2000 milliseconds for the favorite and notification messages.
        binding.root.showSnackbarResource(messageRes = messageResId, lengthInMillis = 2000)
    }

    /**
     * Creates the factory for [PodcastDetailsViewModel], passing the thumbnail sizes that
     * depend on the screen width and the device type.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val column = teaserColumnCount
        val screenWidth = resources.displayMetrics.widthPixels
        // Integer division into square thumbnails, for example a width of 1080 px and 3 columns
        // give 360 by 360; 1080 and 7 columns give 154, dropping the remainder.
        val thumbnailSize = screenWidth / column
        return PodcastDetailsViewModel.Factory(
            assistedFactory = podcastDetailsViewModelFactory,
            podcastId = podcastRrn,
            podcastCoverImageSizePx =
                ImageDimenRatio(R.string.dimension_ratio_square, RatioBase.Width)
                    .toImageSizePx(resources),
            episodeItemImageSizePx = ImageDP(R.dimen.podcast_episode_thumbnail_size, R.dimen.podcast_episode_thumbnail_size)
                .toImageSizePx(resources),
            recommendationItemImageSizePx = ImageSizePx(thumbnailSize, thumbnailSize),
            isTablet = DeviceUtils.isTabletDevice(requireContext()),
        )
    }

    /**
     * Argument order is display order: header, episodes with their load footer, then the footer
     * items.
     */
    private fun createConcatAdapter(): ConcatAdapter =
        ConcatAdapter(
            headerAdapter,
            episodeListAdapter,
            footerAdapter,
        )

    // Shows the title in the action bar once the view holding the title is no longer shown.
    private fun createScrollToggleActionbarTitleListener(
        @IdRes textViewContainingTitleId: Int,
        title: String,
    ) = object : RecyclerView.OnScrollListener() {
        // Runs on every scroll step, so the title follows the header view as it leaves or
        // re-enters the screen.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Returns null once the header view has been recycled out of the list; null is treated
            // the same as hidden.
            val titleView = recyclerView.findViewById<View>(textViewContainingTitleId)
            // For example, scrolling the header off-screen sets the title to the podcast name, and
            // scrolling back clears it to an empty string.
            activity?.title = if (titleView?.isShown == true) "" else title
        }
    }

    private fun createFollowButtonViewModelFactory(): ViewModelProvider.Factory {
        val factory = followButtonViewModelFactory
        // The follow button starts from the isFavorite flag in the navigation arguments.
        return FollowButtonViewModel.Factory(factory, podcastRrn, navArgs.isFavorite)
    }

    private fun createFooterAdapter(): BindableItemAdapter =
        BindableItemAdapter(ItemStateManagerImpl()).apply {
            // The show-more item comes before the recommendations, which is the order they appear
            // below the episodes.
            setItems(
                listOf(
                    PodcastDetailsShowMoreFooterItem(
                        scope = lifecycleScope,
                        viewModel = podcastDetailsViewModel,
                    ),
                    podcastDetailsRecommendationsFooterItemFactory.create(
                        fragmentLifecycleOwner = this@PodcastDetailsFragment,
                        viewModel = podcastDetailsViewModel,
                    ),
                ),
            )
        }

    /**
     * Targeted in-app messages are only handled while the details view model is not loading.
     */
    override fun observeHandlingEnabled() =
        podcastDetailsViewModel.isLoading
            .map { isLoading -> !isLoading }

    override fun onResume() {
        super.onResume()
        // Reports visibility on every resume, not only the first.
        podcastDetailsViewModel.onPageVisible()
    }
    override fun onPause() {
        super.onPause()
        // Closes the header's sorting popup so it does not stay open while the fragment is paused.
        podcastDetailsHeaderAdapterItem.hideSortingPopup()
    }

    override fun createBinding(): FragmentPodcastDetailsBinding =
        FragmentPodcastDetailsBinding.inflate(layoutInflater)

    /**
     * The route flow is keyed on the resolved id, not the raw navigation argument.
     */
    override fun observeRoutes(): Flow<Route> =
        AppRouteUtil.podcastDetailsRouteFlow(podcastRrn)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setupRecyclerView builds the adapters and lateinit fields that
        // observeViewModel reads.
        initViews()
        observeViewModel()
        registerSortOrderListener()
        // On tablets the share item is passed as the first menu item id; on phones the options
        // item is.
        val firstItemId =
            if (DeviceUtils.isTabletDevice(requireContext())) {
                R.id.menuItemShare
            } else {
                R.id.menuItemOptions
            }
        addMenuItem(R.menu.toolbar_menu, firstItemId, true) { itemId ->
            handleMenuItemClick(itemId)
        }
        // Started last, once the list and observers are in place.
        observeTargetedInAppMessage()
    }
}
