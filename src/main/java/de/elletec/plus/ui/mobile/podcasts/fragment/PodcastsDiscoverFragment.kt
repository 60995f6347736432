/*
 * Runs the podcast discover screen: one RecyclerView whose adapter is an empty ConcatAdapter, into
 * which skeleton placeholders, the hero carousel adapter and a paging adapter of teaser rows are
 * added or removed as the view model's loading, error and content-toggle states change. Data comes
 * from podcastDiscoverContent, whose hero content is bound directly and whose paged TeaserRows are
 * mapped to bindable row items before submission. The paging adapter's refresh load state is sent
 * back to the view model through setLoadState, and item clicks, pull-to-refresh and retries are
 * forwarded to the view model as well. The view model is registered as an observer of the fragment
 * lifecycle in onCreate and removed in onDestroy, and navigation events are passed on to
 * navigationHandler.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.banner.highlight.teaser.TeaserWidgetHighlightBannerContent
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.podcasts.model.PodcastContentToggle
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.error.ErrorScreenComposeView
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.databinding.ViewSkeletonHerobannerListenItemBinding
import de.elletec.plus.ui.mobile.common.discover.DiscoverSpacingDecoration
import de.elletec.plus.ui.mobile.common.extensions.addBindableAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.addConcatAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.addPagingAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.common.extensions.removeBindableAdapter
import de.elletec.plus.ui.mobile.common.extensions.removeConcatAdapter
import de.elletec.plus.ui.mobile.common.extensions.removePagingAdapter
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselBindableRowItem
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselListItemAdapter
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.adapter.item.PodcastCarouselRowItem
import de.elletec.plus.ui.mobile.podcasts.databinding.FragmentPodcastsDiscoverBinding
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastsDiscoverViewModel
import de.elletec.plus.ui.mobile.podcasts.viewmodel.PodcastsDiscoverViewModelAssistedFactory
import de.elletec.plus.ui.mobile.podcastscommon.adapter.PodcastPagingBindableItemAdapter
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserContinueListeningItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserHighlightBannerRowItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserRowItem
import de.elletec.plus.ui.mobile.podcastscommon.adapter.item.PodcastTeaserTracker
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Hilt injects the annotated fields. The fragment also supplies the podcast overview routes and
 * always turns on targeted in-app message handling.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PodcastsDiscoverFragment :
    Hilt_PodcastsDiscoverFragment<FragmentPodcastsDiscoverBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Read only inside createViewModelFactory, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var assistedFactory: PodcastsDiscoverViewModelAssistedFactory
    /**
     * Lazy, so the injected pagingBindableItemAdapterFactory is read only on first use and not
     * while the fragment is being constructed. The same instance then survives view recreation.
     */
    private val pagingAdapter by lazy { createPagingAdapter() }
    /**
     * Filled with placeholder teaser rows in setupRecyclerView. Shown only through
     * skeletonConcatAdapter.
     */
    private val skeletonTeaserRowAdapter = SkeletonTeaserRowAdapter()

    /**
     * Groups both skeleton adapters, so the Initial loading state can add or remove every
     * placeholder with a single call.
     */
    private val skeletonConcatAdapter by lazy { createSkeletonConcatAdapter() }
    /**
     * The RecyclerView's only adapter. It starts with no children, and the observers in
     * observeViewModel decide which child adapters it holds and in what order they were appended.
     */
    private val contentConcatAdapter by lazy { createEmptyConcatAdapter() }
    /**
     * Built through createViewModelFactory on first access, which happens in onCreate when the
     * view model is added as a lifecycle observer.
     */
    private val viewModel: PodcastsDiscoverViewModel by viewModels { createViewModelFactory() }
    /**
     * Holds at most one PodcastCarouselRowItem, which is replaced each time hero content is
     * emitted.
     */
    @Inject
    lateinit var heroCarouselRowAdapter: BindableItemAdapter
    /**
     * Receives a single skeleton hero row in setupRecyclerView.
     */
    @Inject
    lateinit var skeletonHeroCarouselRowAdapter: BindableItemAdapter
    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler
    @Inject
    lateinit var pagingBindableItemAdapterFactory: PodcastPagingBindableItemAdapter.PagingBindableItemAdapterFactory

    // Set while offline, so the content is reloaded once connectivity returns.
    private var isIdle: Boolean = false

    /**
     * Route source is the podcast overview route flow.
     */
    override fun observeRoutes(): Flow<Route> = AppRouteUtil.podcastOverviewRouteFlow()

    /**
     * Emits true once, so targeted in-app message handling is never turned off by this fragment.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> = flowOf(true)

    override fun createBinding(): FragmentPodcastsDiscoverBinding {
        return FragmentPodcastsDiscoverBinding.inflate(layoutInflater)
    }

    /**
     * The observer is added to the fragment lifecycle, not the view lifecycle, so it outlives view
     * recreation until onDestroy removes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * trackTeaserImpressions runs first and resets tracking on rows the surviving paging adapter
     * still holds, so their impressions can be reported again. The recycler is set up before any
     * observer starts, so emissions always find contentConcatAdapter attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackTeaserImpressions()
        setupRecyclerView()
        observeViewModel()
        observeNavigationCommands()
        observeLoadState()
        observeTargetedInAppMessage()
    }

    /**
     * None shows the list; every other error state replaces it with the full-screen error.
     */
    private fun onFullScreenError(fullScreenErrorState: FullScreenErrorState) {
        if (fullScreenErrorState == FullScreenErrorState.None) {
            showContent()
        } else {
            showError(fullScreenErrorState)
        }
    }

    /**
     * Pull-to-refresh is disabled while the error is shown. The primary button calls retryLoad,
     * which reloads widgets but, unlike refresh, does not update the action bar colors.
     */
    private fun showError(fullScreenErrorState: FullScreenErrorState) {
        with(binding) {
            podcastsRefresh.isEnabled = false
            podcastsList.visibility = View.GONE
            errorFullscreenView.show(
                title = this.getString(R.string.error_page_load_title),
                subTitle = this.getString(R.string.error_page_load_subtitle),
                fullScreenErrorState = fullScreenErrorState,
                image = R.drawable.im_generic_illustration_empty_state,
                btnPrimary = ButtonTextAndAction(
                    text = this.getString(R.string.error_page_load_btn),
                    onClick = { this@PodcastsDiscoverFragment.retryLoad() },
                ),
            )
        }
    }

    /**
     * Undoes showError: enables pull-to-refresh, shows the list and hides the error view.
     */
    private fun showContent() {
        binding.podcastsRefresh.isEnabled = true
        binding.podcastsList.visibility = View.VISIBLE
        binding.errorFullscreenView.hide()
    }

    /**
     * Takes the row's first highlight banner widget. first() throws NoSuchElementException if the
     * row has none. The visibility callback is routed to onHighlightBannerActionClicked, which
     * tracks a view rather than a click.
     */
    private fun mapHighlightBanner(row: TeaserRow): PodcastTeaserHighlightBannerRowItem {
        val heroItem = row.widgets.filterIsInstance<TeaserWidgetHighlightBannerContent>().first()
        return PodcastTeaserHighlightBannerRowItem(
            highlightBannerContent = heroItem.highlightBanner,
            onClick = { onHighlightBannerClicked(heroItem, it.toInt()) },
            onVisibleToUser = { onHighlightBannerActionClicked(heroItem, it.toInt()) },
        )
    }

    /**
     * A missing row id becomes an empty string. Only SAVED_FAVORITE rows get a title-click handler
     * (opening the favorites deeplink), and the last argument is true only for that type.
     */
    private fun mapOtherRow(row: TeaserRow) = PodcastTeaserRowItem(
        this,
        viewModel,
        row.id.orEmpty(),
        1,
        row.headline,
        row.widgets,
        { onTeaserItemClicked(it) },
        if (row.type == TeaserRowType.SAVED_FAVORITE) {
            { onFollowTeaserRowTitleClicked() }
        } else {
            null
        },
        row.type == TeaserRowType.SAVED_FAVORITE,
    )

    /**
     * collectLatest inside repeatOnLifecycle(STARTED) stops collecting when the view drops below
     * STARTED and starts again on return. Only the refresh part of the load states is forwarded.
     */
    private fun observeLoadState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                    viewModel.setLoadState(loadStates.refresh)
                }
            }
        }
    }

    private fun observeNavigationCommands() {
        observeWithFragment(viewModel.navigationEvents) { navigationDirection ->
            navigationHandler.onNavigate(navigationDirection)
        }
    }

    private fun observeViewModel() {
        // The hero and paging adapters are toggled independently. Hero is handled first, so on the
        // first emission the hero adapter is appended ahead of the paging adapter.
        observeWithFragment(viewModel.podcastContentToggles) { contentToggles ->
            updateHeroAdapter(contentToggles)
            updatePodcastsAdapter(contentToggles)
        }
        // Null hero content leaves the previously submitted carousel list unchanged.
        observeWithFragment(viewModel.podcastDiscoverContent) { userstate ->
            userstate.heroBannerContent?.let {
                val heroItem = PodcastCarouselRowItem(
                    rowContent = it,
                    onItemClicked = { onTeaserPodcastItemClicked(it) },
                    onTrackableTeaserEventListener = viewModel,
                )
                heroCarouselRowAdapter.submitList(listOf(heroItem))
            }
            // PagingData.map converts rows as pages load. HIGHLIGHT_BANNER rows become banner
            // items and every other type becomes a teaser row item.
            val data = userstate.teaserRowPage.map {
                when (it.type) {
                    TeaserRowType.HIGHLIGHT_BANNER -> mapHighlightBanner(it)
                    else -> mapOtherRow(it)
                }
            }
            // submitData suspends while this PagingData is being presented, so it runs in its own
            // coroutine. That coroutine uses the fragment's lifecycleScope, not the view
            // lifecycle's.
            lifecycleScope.launch {
                pagingAdapter.submitData(data)
            }
        }
        // refresh reloads the paging data from its source.
        observeWithFragment(viewModel.reloadEvents) {
            pagingAdapter.refresh()
        }
        // Example: an online→offline emission sets isIdle to true; the next online emission sees
        // isIdle true, refreshes, then clears it. A first emission of online does not refresh,
        // because isIdle starts false.
        observeWithFragment(viewModel.connectivityState) { isOnline ->
            binding.podcastsRefresh.isEnabled = isOnline
            if (isOnline && isIdle) refresh()
            isIdle = !isOnline
        }

        // Scrolls back to the top when the bottom-navigation item is reselected.
        observeWithFragment(viewModel.bottomNavigationReselections) {
            binding.podcastsList.smoothScrollToPosition(0)
        }
        observeWithFragment(viewModel.errorState) { fullScreenErrorState ->
            onFullScreenError(fullScreenErrorState)
        }
        // Pull-to-refresh is disabled only during Initial and shows its spinner only during
        // Refresh. The connectivity observer writes isEnabled too, so whichever emission arrives
        // last decides.
        observeWithFragment(viewModel.loadingState) { loadingState ->
            binding.podcastsRefresh.isEnabled = loadingState != PodcastsDiscoverViewModel.LoadingState.Initial
            binding.podcastsRefresh.isRefreshing = loadingState == PodcastsDiscoverViewModel.LoadingState.Refresh
            when (loadingState) {
                PodcastsDiscoverViewModel.LoadingState.Initial -> {
                    // Initial shows only the placeholders.
                    contentConcatAdapter.addConcatAdapterIfMissing(skeletonConcatAdapter)
                    contentConcatAdapter.removeBindableAdapter(heroCarouselRowAdapter)
                    contentConcatAdapter.removePagingAdapter(pagingAdapter)
                }

                PodcastsDiscoverViewModel.LoadingState.Refresh -> {
                    // Refresh replaces the placeholders with the real adapters. The "IfMissing"
                    // helpers avoid adding the same adapter twice.
                    contentConcatAdapter.removeConcatAdapter(skeletonConcatAdapter)
                    contentConcatAdapter.addBindableAdapterIfMissing(heroCarouselRowAdapter)
                    contentConcatAdapter.addPagingAdapterIfMissing(pagingAdapter)
                }

                PodcastsDiscoverViewModel.LoadingState.None -> {
                    contentConcatAdapter.removeConcatAdapter(skeletonConcatAdapter)
                    // Suspends until errorState yields a value and reads it once. When an error is
                    // present both content adapters are removed, so only the full-screen error
                    // remains visible.
                    val errorState = viewModel.errorState.first()
                    if (errorState == FullScreenErrorState.None) {
                        contentConcatAdapter.addBindableAdapterIfMissing(heroCarouselRowAdapter)
                        contentConcatAdapter.addPagingAdapterIfMissing(pagingAdapter)
                    } else {
                        contentConcatAdapter.removeBindableAdapter(heroCarouselRowAdapter)
                        contentConcatAdapter.removePagingAdapter(pagingAdapter)
                    }
                }
            }
        }
    }

    /**
     * Builds the destination from three strings: the discover deeplink joined with the podcasts
     * tab target, followed by the my-content and my-podcast-content strings.
     */
    private fun onFollowTeaserRowTitleClicked() {
        val deeplinkDestination = listOf(
            getString(R.string.deeplink_discover) +
                NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.PODCASTS,
            getString(R.string.my_content), getString(R.string.my_podcast_content),
        )
        viewModel.onPodcastFavoritesClicked(deeplinkDestination)
    }

    /**
     * Only podcast teasers and continue-listening items are handled. Any other item type throws
     * IllegalArgumentException.
     */
    private fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        when (item) {
            is PodcastTeaserItem -> onTeaserPodcastItemClicked(item.id)
            is PodcastTeaserContinueListeningItem -> viewModel.onContinueListeningItemClicked(
                item.id,
                item.getTeaserId(),
            )
            else -> throw IllegalArgumentException("Unsupported item $item")
        }
    }

    private fun onTeaserPodcastItemClicked(podcastId: String) {
        viewModel.onTeaserPodcastItemClicked(podcastId)
    }

    /**
     * Shared by pull-to-refresh and reconnection. Besides reloading widgets, it also updates the
     * action bar colors.
     */
    private fun refresh() {
        viewModel.reloadWidgets()
        updateActionBarColors()
    }

    /**
     * snapshot().items holds only loaded items, so placeholders are skipped. On a first view
     * creation the snapshot is empty and nothing happens.
     */
    private fun trackTeaserImpressions() {
        val currentItems = pagingAdapter.snapshot().items
        currentItems.filterIsInstance<PodcastTeaserTracker>().forEach {
            it.resetTracking()
        }
    }

    /**
     * addAdapter appends at the end, so the resulting order depends on which adapter was added
     * first. removeAdapter does nothing if the adapter is absent.
     */
    private fun updatePodcastsAdapter(contentToggle: PodcastContentToggle) {
        if (contentToggle.isEditorialRowsEnabled) {
            if (!contentConcatAdapter.adapters.contains(pagingAdapter)) {
                contentConcatAdapter.addAdapter(pagingAdapter)
            }
        } else {
            contentConcatAdapter.removeAdapter(pagingAdapter)
        }
    }

    /**
     * Same add/remove rule as updatePodcastsAdapter, applied to the hero carousel adapter.
     */
    private fun updateHeroAdapter(contentToggle: PodcastContentToggle) {
        if (contentToggle.isHeroCarouselEnabled) {
            if (!contentConcatAdapter.adapters.contains(heroCarouselRowAdapter)) {
                contentConcatAdapter.addAdapter(heroCarouselRowAdapter)
            }
        } else {
            contentConcatAdapter.removeAdapter(heroCarouselRowAdapter)
        }
    }

    /**
     * Attaches contentConcatAdapter, fills both skeleton adapters and wires pull-to-refresh. It
     * runs before any observer can change the adapter's children.
     */
    private fun setupRecyclerView() = with(binding.podcastsList) {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DiscoverSpacingDecoration(context))
        adapter = contentConcatAdapter
        attachScrollDirectionEnforcer()
        // Each skeleton hero item is inflated directly into its parent view.
        val skeletonHeroBannerAdapter = SkeletonHeroCarouselListItemAdapter(
            viewBindingFactory = { inflater, parent ->
                ViewSkeletonHerobannerListenItemBinding.inflate(inflater, parent, true)
            },
            bindViewHolderDelegate = { ViewSkeletonHerobannerListenItemBinding.bind(it) },
        )
        val skeletonRowItem = SkeletonHeroCarouselBindableRowItem(skeletonHeroBannerAdapter, false)
        skeletonHeroCarouselRowAdapter.submitList(listOf(skeletonRowItem))
        // Skeleton teaser rows are created from the binding's context.
        val skeletonTeaserRows = SkeletonTeaserRowAdapter.createSkeletonRows(binding.bindingContext)
        skeletonTeaserRowAdapter.submitList(skeletonTeaserRows)
        binding.podcastsRefresh.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        refresh()
    }

    /**
     * Used by the error screen's retry button; it reloads widgets only.
     */
    private fun retryLoad() {
        viewModel.reloadWidgets()
    }

    /**
     * The hero skeleton comes before the teaser-row skeletons, matching the order of the real
     * content.
     */
    private fun createSkeletonConcatAdapter() = ConcatAdapter(
        skeletonHeroCarouselRowAdapter,
        skeletonTeaserRowAdapter,
    )

    private fun createEmptyConcatAdapter() = ConcatAdapter()

    /**
     * Maps view type ids to view holder factories. Row items must report R.id.teaser_row_item or
     * R.id.teaser_item_highlight_banner to be bound.
     */
    private fun createPagingAdapter() =
        pagingBindableItemAdapterFactory.create(
            mapOf(
                R.id.teaser_row_item to PodcastTeaserRowItem.ViewHolderFactory(),
                R.id.teaser_item_highlight_banner to PodcastTeaserHighlightBannerRowItem.ViewHolderFactory(),
            ),
        )

    /**
     * Converts the zero-based adapter position to one-based for tracking, so position 0 is
     * reported as 1.
     */
    private fun onHighlightBannerClicked(
        heroItem: TeaserWidgetHighlightBannerContent,
        positionInList: Int,
    ) {
        viewModel.onHighlightBannerClicked(
            heroItem.navigationTarget,
            heroItem.toTrackableTeaser(requireContext(), positionInList + 1),
        )
    }

    /**
     * Called when the banner becomes visible, and reports a teaser view with the same one-based
     * position.
     */
    private fun onHighlightBannerActionClicked(
        heroItem: TeaserWidgetHighlightBannerContent,
        positionInList: Int,
    ) {
        viewModel.trackTeaserViewed(heroItem.toTrackableTeaser(requireContext(), positionInList + 1))
    }

    /**
     * Widget images are square, with an edge equal to screen width divided by the column count,
     * using integer division. Example: 1080 px wide with 3 columns gives 360×360. Hero banner
     * sizes come from the square ratio based on width.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val columns = resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        val width = resources.displayMetrics.widthPixels
        val minRowItemWidth = width / columns
        return PodcastsDiscoverViewModel.Factory(
            assistedFactory = assistedFactory,
            heroBannersImageSizePx = ImageDimenRatio(
                R.string.dimension_ratio_square,
                RatioBase.Width,
            ).toImageSizePx(resources),
            widgetsImageSizePx = ImageSizePx(
                width = minRowItemWidth,
                height = minRowItemWidth,
            ),
            staticTeaserHeadlines = resources
                .getStringArray(R.array.podcast_hero_teaser_headlines)
                .toList(),
        )
    }
}
