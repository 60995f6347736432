/*
 * Shows a video discovery page as one vertical RecyclerView whose adapter is a ConcatAdapter that
 * holds either skeleton placeholder rows or the real hero carousel and teaser rows. Every change
 * comes from WatchDiscoverViewModel flows: loadingState swaps skeleton and content,
 * combinedPageFlow rebuilds the hero and teaser rows, errorState shows or hides the full-screen
 * error, and network availability turns pull-to-refresh on and off and refreshes after
 * reconnecting. User actions such as clicks, pull-to-refresh, retry and scrolling near the end go
 * back to the view model. Results from the PIN dialog arrive under one fragment result key and
 * resume playback through the view model. onViewCreated sets up the list before it starts
 * observing, so the adapters are attached before any page is bound.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.WatchSubNavigationItemInfo
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEvent
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.common.banner.highlight.teaser.TeaserWidgetHighlightBannerContent
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.databinding.ViewWatchHeroSkeletonListenItemBinding
import de.elletec.plus.ui.mobile.common.extensions.addConcatAdapterIfMissing
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.common.extensions.removeConcatAdapter
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.recycler.watch.SubNavigationItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserRowItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserSubNavigationItemsContainer
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselBindableRowItem
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselListItemAdapter
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.videos.R
import de.elletec.plus.ui.mobile.videos.databinding.FragmentWatchDiscoverBinding
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchDiscoverViewModel.LoadingState
import de.elletec.plus.ui.mobile.watch.watchvod.discover.hero.HeroBannerRowItem
import de.elletec.plus.ui.mobile.watch.watchvod.discover.highlightbanner.TeaserHighlightBannerItemContainer
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt injects the adapters and the tracking listener before the view exists, so the lazy adapters
 * below can read them safely once the view is created.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class WatchDiscoverFragment : Hilt_WatchDiscoverFragment<FragmentWatchDiscoverBinding>() {

    override fun createBinding(): FragmentWatchDiscoverBinding =
        FragmentWatchDiscoverBinding.inflate(layoutInflater)

    @Inject
    lateinit var teaserRowItemsAdapter: BindableItemAdapter
    @Inject
    lateinit var heroCarouselRowAdapter: BindableItemAdapter
    @Inject
    lateinit var highlightBannerAdapter: BindableItemAdapter
    @Inject
    lateinit var skeletonHeroCarouselRowAdapter: BindableItemAdapter
    @Inject
    lateinit var trackableTeaserEventListener: OnTrackableTeaserEventListener

    private val skeletonTeaserRowAdapter: SkeletonTeaserRowAdapter = SkeletonTeaserRowAdapter()

    /**
     * Skeleton placeholders shown while loadingState is Initial: one hero skeleton row followed by
     * skeleton teaser rows, both filled in setupRecyclerView.
     */
    private val skeletonConcatAdapter by lazy {
        ConcatAdapter(
            skeletonHeroCarouselRowAdapter,
            skeletonTeaserRowAdapter,
        )
    }

    /**
     * Real content in display order, with the hero carousel row above the teaser rows; it is added
     * to or removed from mainConcatAdapter as a whole.
     */
    private val contentConcatAdapter by lazy {
        ConcatAdapter(
            heroCarouselRowAdapter,
            teaserRowItemsAdapter,
        )
    }

    /**
     * Root adapter of videoList; it starts with only the skeleton section, and the loadingState
     * observer swaps sections in and out.
     */
    private val mainConcatAdapter by lazy { ConcatAdapter(skeletonConcatAdapter) }

    private val viewModel: WatchDiscoverViewModel by viewModels()
    /**
     * Set to true when the network is reported unavailable, so that the next available signal can
     * trigger a refresh.
     */
    private var isOffline = false

    /**
     * A single LazyListState is passed to every sub-navigation row that gets built, so the row
     * keeps its scroll position when the page is bound again.
     */
    private val lazyListState = LazyListState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as an observer of the fragment lifecycle (not the view
        // lifecycle) and is removed again in onDestroy.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }

        observeViewModel()
    }

    private val verticalSpaceItemDecoration by lazy {
        createVerticalSpaceDecoration()
    }

    /**
     * Installs the PIN result listener for this event before the view model acts on it. Only
     * Mobile navigation targets are forwarded; any other target only registers the listener.
     */
    private fun handleAutoPlayEvent(autoPlayEvent: AutoPlayEvent) {
        registerAutoPlayListener(autoPlayEvent)
        (autoPlayEvent.navigationTarget as? NavigationTarget.Mobile)?.let(viewModel::handleAutoPlayEvent)
    }

    private fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        // setFragmentResultListener keeps one listener per key, so this click replaces any
        // listener that handleAutoPlayEvent registered under the same key.
        registerPinCodeResultListener()
        viewModel.onTeaserItemClicked(
            item,
            DeviceUtils.isTabletDevice(requireContext())
        )
    }

    /**
     * Returns false when the fragment is detached and has no context, unlike onTeaserItemClicked,
     * which calls requireContext.
     */
    private fun isTabletDevice(): Boolean = context?.let { DeviceUtils.isTabletDevice(it) } ?: false

    private fun observeViewModel() {
        observeWithFragment(viewModel.eventsFlow) { autoPlayEvent ->
            handleAutoPlayEvent(autoPlayEvent)
        }

        observeWithFragment(viewModel.combinedPageFlow) { page ->
            logger.log(message = "observe discovery page: $page")
            // Every emitted page rebuilds both the hero and the teaser adapters and then reports
            // the page as shown.
            page.bindDiscoveryPage()
            viewModel.onDiscoveryPageShown()
        }

        observeWithFragment(viewModel.loadingState) {
            when (it) {
                // First load: content is hidden, skeletons are shown and pull-to-refresh is
                // disabled, so the user cannot start a second load.
                LoadingState.Initial -> {
                    mainConcatAdapter.removeConcatAdapter(contentConcatAdapter)
                    mainConcatAdapter.addConcatAdapterIfMissing(skeletonConcatAdapter)
                    binding.refreshLayout.isEnabled = false
                }

                LoadingState.None -> {
                    mainConcatAdapter.removeConcatAdapter(skeletonConcatAdapter)
                    // Takes the first value of errorState at this moment. Content is attached only
                    // when there is no error, and pull-to-refresh is allowed only in that case.
                    viewModel.errorState.first().let { errorState ->
                        val isNoError = errorState == FullScreenErrorState.None
                        if (isNoError) {
                            mainConcatAdapter.addConcatAdapterIfMissing(contentConcatAdapter)
                        } else {
                            mainConcatAdapter.removeConcatAdapter(contentConcatAdapter)
                        }
                        binding.refreshLayout.isEnabled = isNoError
                        binding.refreshLayout.isRefreshing = false
                    }
                }

                // Pull-to-refresh or a later load: the existing content stays visible under the
                // refresh spinner, and only the skeleton section is dropped.
                LoadingState.Refresh -> {
                    mainConcatAdapter.removeConcatAdapter(skeletonConcatAdapter)
                    binding.refreshLayout.isEnabled = true
                    binding.refreshLayout.isRefreshing = true
                }
            }
        }

        observeWithFragment(viewModel.errorState) {
            logger.log(message = "Query failed. Show error screen.")
            // None hides the error view; every other state replaces the page with
            // showFullScreenError, whose button calls retryLoad.
            if (it == FullScreenErrorState.None) {
                binding.errorView.hide()
            } else {
                showFullScreenError(it)
            }
        }

        observeWithFragment(viewModel.navigationTargetsFlow, navigationHandler::onNavigate)

        observeWithFragment(viewModel.scrollToTopEvents) {
            // Jumps straight to the first adapter position, which is the hero row when it is
            // present, without a smooth scroll.
            binding.videoList.scrollToPosition(0)
        }

        observeNetworkConnectionState()
    }

    private fun observeNetworkConnectionState() {
        // Pull-to-refresh follows connectivity. Example: the emissions false then true disable the
        // refresh layout and set isOffline to true, then enable it again, call onRefresh once and
        // reset isOffline to false.
        observeWithFragment(viewModel.isNetworkAvailable) {
            binding.refreshLayout.isEnabled = it
            if (it && isOffline) {
                viewModel.onRefresh()
            }
            isOffline = !it
        }
    }

    private fun setupRecyclerView() {
        binding.videoList.apply {
            // Disable notifyItemChanged animation
            itemAnimator = null
            // The decoration is created lazily once and added here; setupRecyclerView runs on each
            // onViewCreated.
            addItemDecoration(verticalSpaceItemDecoration)
            layoutManager = LinearLayoutManager(context)
            adapter = mainConcatAdapter

            // Exactly one hero skeleton row is submitted. Its item views are inflated with
            // attachToParent set to true, and the bind delegate wraps an existing view instead.
            skeletonHeroCarouselRowAdapter.submitList(
                listOf(
                    SkeletonHeroCarouselBindableRowItem<ViewWatchHeroSkeletonListenItemBinding>(
                        skeletonAdapter = SkeletonHeroCarouselListItemAdapter(
                            viewBindingFactory = { layoutInflater, parent ->
                                ViewWatchHeroSkeletonListenItemBinding.inflate(
                                    layoutInflater,
                                    parent,
                                    true
                                )
                            },
                            bindViewHolderDelegate = { view -> ViewWatchHeroSkeletonListenItemBinding.bind(view) },
                        )
                    )
                )
            )

            // The skeleton teaser rows come from a factory that receives the context and the WATCH
            // skeleton type.
            skeletonTeaserRowAdapter.submitList(
                SkeletonTeaserRowAdapter.createSkeletonRows(
                    context = requireContext(),
                    teaserRowSkeletonType = SkeletonTeaserRowAdapter.TeaserRowSkeletonType.WATCH
                )
            )

            attachScrollDirectionEnforcer()

            // The item count the listener sees is the number of teaser rows only, not the hero or
            // skeleton rows; when it decides to load more, it calls requestNextPage.
            addOnScrollListener(
                LazyLoadingOnScrollListener(
                    itemsCountProvider = { teaserRowItemsAdapter.getItemCount() },
                    0,
                    lazyLoadingAction = ::requestNextPage
                )
            )
        }
    }

    private fun requestNextPage() {
        // The view model call runs in lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.onRefresh()
        }
    }

    private fun showFullScreenError(fullScreenErrorState: FullScreenErrorState) {
        binding.run {
            errorView.show(
                title = getString(R.string.error_page_load_title),
                subTitle = getString(R.string.error_page_load_subtitle),
                fullScreenErrorState = fullScreenErrorState,
                image = R.drawable.img_error_empty_screen,
                btnPrimary = ButtonTextAndAction(
                    text = getString(R.string.error_page_load_btn),
                    onClick = ::retryLoad
                ),
            )
        }
    }

    /**
     * The error button calls viewModel.refresh, which is separate from the onRefresh used by
     * pull-to-refresh and reconnect.
     */
    private fun retryLoad() {
        viewModel.refresh()
    }

    private fun createVerticalSpaceDecoration(): VerticalSpaceItemDecoration =
        VerticalSpaceItemDecoration()

    /**
     * Builds a standard teaser row. Clicks go to onTeaserItemClicked, tracking goes to the view
     * model, and only SAVED_FAVORITE rows get a title click handler.
     */
    private fun teaserRowItem(
        teaserRowId: String,
        teaserRowHeadline: String,
        teaserRowType: TeaserRowType,
        teaserWidgets: List<TeaserWidget>,
        position: Int,
    ) = TeaserRowItem(
        id = teaserRowId,
        position = position,
        title = teaserRowHeadline,
        isTablet = isTabletDevice(),
        onItemClicked = ::onTeaserItemClicked,
        onTrackableTeaserEventListener = viewModel,
        teaserRowType = teaserRowType,
        teaserWidgets = teaserWidgets,
        fragmentLifecycleOwner = this,
        showLibraryContentType = false,
        context = requireContext(),
        onTitleClicked = teaserRowType.onTitleClicked()
    )

    private fun WatchDiscoveryPage.bindDiscoveryPage() {
        // The hero adapter is updated first because updateTeaserRowItemsAdapter reads
        // heroCarouselRowAdapter.currentList to compute tracking positions.
        updateHeroCarouselRowAdapter()
        updateTeaserRowItemsAdapter()
    }

    private fun WatchDiscoveryPage.updateTeaserRowItemsAdapter() {
        // mapIndexedNotNull drops rows that produce null, but the index still counts them.
        // Example: with a hero row present, rows [banner without content, X] produce only X, at
        // position 2.
        val teaserRowItems: List<AbsBindableItem<*, *>> =
            teaserRowsInfo.teaserRows.mapIndexedNotNull { index, watchTeaserRow ->
                val hasHeroCarousel =
                    heroCarouselRowAdapter.currentList.isNotEmpty()
                // Teaser tracking positions count the hero row as position 0 when it exists.
                // Example: the first teaser row gets position 1 with a hero row and 0 without one.
                val teaserPosition = if (hasHeroCarousel) {
                    index + 1
                } else {
                    index
                }

                when (watchTeaserRow.type) {
                    TeaserRowType.SUB_NAVIGATION -> {
                        // The same TrackableTeaserSet is shared by the container and each
                        // sub-navigation item, so their tracking events refer to one set. A null
                        // id becomes an empty string.
                        val trackableTeaserSet = TrackableTeaserSet(
                            id = watchTeaserRow.id.orEmpty(),
                            position = teaserPosition,
                            name = watchTeaserRow.headline,
                        )
                        // Only widgets of type WatchSubNavigationItemInfo become items; any other
                        // widget type in the row is ignored, and a row with none of them yields an
                        // empty container.
                        TeaserSubNavigationItemsContainer(
                            trackableTeaserEventListener = viewModel,
                            teaserSet = trackableTeaserSet,
                            subNavigationItems = watchTeaserRow.widgets
                                .filterIsInstance<WatchSubNavigationItemInfo>()
                                .map {
                                    SubNavigationItem(
                                        info = it,
                                        trackableTeaserSet = trackableTeaserSet,
                                        context = requireContext(),
                                    )
                                },
                            lazyListState = lazyListState,
                            viewModel::onSubNavigationItemClicked,
                        )
                    }

                    // Uses only the first highlight banner content in the row. When there is none,
                    // the expression is null and the row is left out of the list.
                    TeaserRowType.HIGHLIGHT_BANNER ->
                        watchTeaserRow.widgets
                            .filterIsInstance<TeaserWidgetHighlightBannerContent>()
                            .firstOrNull()
                            ?.let { highlightBannerContent ->
                                val trackableTeaser = highlightBannerContent.toTrackableTeaser(
                                    context = requireContext(),
                                    trackingPosition = teaserPosition,
                                )
                                TeaserHighlightBannerItemContainer(
                                    highlightBannerContent = highlightBannerContent.highlightBanner,
                                    onClick = {
                                        viewModel.onNavigationTargetClicked(
                                            highlightBannerContent.navigationTarget as NavigationTarget.Mobile,
                                            trackableTeaser
                                        )
                                    },
                                    onVisibleToUser = {
                                        viewModel.onTeaserViewedInternal(trackableTeaser)
                                    }
                                )
                            }

                    // Live event rows go through teaserRowItem with their widgets unchanged, in
                    // the same way as the else branch.
                    TeaserRowType.LIVE_EVENTS -> {
                        teaserRowItem(
                            teaserRowId = watchTeaserRow.id.orEmpty(),
                            teaserRowHeadline = watchTeaserRow.headline,
                            teaserRowType = watchTeaserRow.type,
                            teaserWidgets = watchTeaserRow.widgets
                                .map { teaserWidget ->
                                    if (teaserWidget is TeaserWidgetLiveEvent) {
                                        // Live event widgets and the other widgets in the row pass
                                        // through unchanged.
                                        teaserWidget
                                    } else {
                                        teaserWidget
                                    }
                                },
                            position = teaserPosition,
                        )
                    }

                    else -> teaserRowItem(
                        teaserRowId = watchTeaserRow.id.orEmpty(),
                        teaserRowHeadline = watchTeaserRow.headline,
                        teaserRowType = watchTeaserRow.type,
                        teaserWidgets = watchTeaserRow.widgets,
                        position = teaserPosition,
                    )
                }
            }
        // The list that is built replaces the adapter's whole list on every page emission.
        teaserRowItemsAdapter.submitList(teaserRowItems)
    }

    private fun WatchDiscoveryPage.updateHeroCarouselRowAdapter() {
        // An empty heroBanners list leaves the hero row submitted earlier in place, so teaser
        // positions still count it.
        if (heroBanners.isNotEmpty()) {
            // Only HeroBannerWatchWithMetaInfo banners are kept, and only the first one for each
            // id. Example: ids [a, b, a] become [a, b]. All of them go into a single carousel row.
            val heroBannerContentList = heroBanners
                .filterIsInstance<HeroBannerWatchWithMetaInfo>()
                .distinctBy { it.id }
            val heroBannerRowItem = HeroBannerRowItem(
                heroBannerContentList,
                heroBannerRowId,
                { viewModel.onHeroBannerItemClicked(it.heroBanner) },
                viewModel,
            )
            // The hero adapter always holds at most one row item.
            heroCarouselRowAdapter.submitList(listOf(heroBannerRowItem))
        }
    }

    private fun registerAutoPlayListener(autoPlayEvent: AutoPlayEvent) {
        // The result bundle stores a PinOkAction ordinal under the request key. PLAY_MEDIA plays
        // the event's episode only when its target is a PinCodeDialog that carries a player
        // config; every other case does nothing.
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey: String, bundle: Bundle ->
            val pinOkAction =
                PinOkAction.entries[bundle.getInt(requestKey)]
            when (pinOkAction) {
                PinOkAction.PLAY_MEDIA -> {
                    val playerConfig = autoPlayEvent.navigationTarget.let {
                        (it as? NavigationTarget.Mobile.PinCodeDialog)?.playerConfig
                    }
                    playerConfig?.let { viewModel.onAutoPlay(autoPlayEvent.episode, it) }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun registerPinCodeResultListener() {
        setFragmentResultListener("result_listener_key_pin_code_valid") { requestKey: String, bundle: Bundle ->
            when (PinOkAction.entries[bundle.getInt(requestKey)]) {
                PinOkAction.PLAY_MEDIA -> {
                    // From API 33 (TIRAMISU) the typed getParcelable overload is used. Older
                    // versions use the untyped getter with a safe cast, so a missing or foreign
                    // value becomes null and nothing is played.
                    val playerConfigParcel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(
                            "result_listener_key_pin_code_valid_player_config",
                            PlayerConfigParcel::class.java
                        )
                    } else {
                        bundle.getParcelable<Parcelable>("result_listener_key_pin_code_valid_player_config")
                            as? PlayerConfigParcel
                    }
                    playerConfigParcel?.let {
                        viewModel.playMediaSelectedToContinue(it.toPlayerConfig())
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Only SAVED_FAVORITE rows get a title click handler. Every other row type gets null, which is
     * passed to TeaserRowItem as onTitleClicked.
     */
    private fun TeaserRowType.onTitleClicked() =
        when (this) {
            TeaserRowType.SAVED_FAVORITE -> viewModel::onSavedFavoriteTeaserRowClicked
            else -> null
        }
}
