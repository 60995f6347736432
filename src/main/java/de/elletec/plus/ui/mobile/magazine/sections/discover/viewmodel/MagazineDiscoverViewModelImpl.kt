/*
 * Drives the magazine Discover screen: a refreshable flow asks the discover use case for rows
 * sized from context-derived teaser dimensions, and each load state becomes a
 * MagazineDiscoverUiState held as a StateFlow. A change of user id, or of connectivity state,
 * forces a refresh. The UI state is mapped again into teaser rows for snackBarEvents, where
 * highlight banners are resolved into navigation targets. Lifecycle callbacks set isResumed, which
 * gates scroll-to-top events, and each resume tracks a page view. Clicks send navigation targets
 * from coroutines in viewModelScope through the delegated NavigationViewModel.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel
import dagger.assisted.AssistedInject
import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.auth.UserIdChangedUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.magazine.GetDiscoverUseCase
import de.elletec.plus.functionality.magazine.entities.MagazineRow
import de.elletec.plus.functionality.magazine.entities.Size
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.invoke
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModelImpl
import de.elletec.plus.ui.mobile.magazine.common.utility.editorialStripWidth
import de.elletec.plus.ui.mobile.magazine.common.utility.teaserHeightForColumns
import de.elletec.plus.ui.mobile.magazine.common.utility.teaserWidthForColumns
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Acts as its own OnTrackableTeaserEventListener by forwarding to the injected one. As a
 * DefaultLifecycleObserver, onResume and onPause only run once it is added to a lifecycle.
 */
@SuppressLint("StaticFieldLeak")
class MagazineDiscoverViewModelImpl @AssistedInject constructor(
    getDiscoverUseCase: GetDiscoverUseCase,
    userIdChangedUseCase: UserIdChangedUseCase,
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    bottomNavigationUtils: BottomNavigationUtils,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val highlightBannerContentMapper: HighlightBannerContentMapper,
    private val highlightBannerNavigationLinkMapper: HighlightBannerNavigationLinkMapper,
) : ViewModel(),
    MagazineDiscoverViewModel,
    NavigationViewModel by NavigationViewModelImpl(),
    SnackBarViewModel by SnackBarViewModelImpl(),
    OnTrackableTeaserEventListener,
    DefaultLifecycleObserver {

    /**
     * Starts false until the first onResume, so a Discover reselect before that is dropped by
     * scrollToTopEvents.
     */
    private var isResumed = false

    /**
     * The lazy delegates read the context only when first accessed, which is when
     * createDiscoverFlow builds a request.
     */
    private val teaserWidth by lazy { teaserWidthForColumns(context) }
    private val teaserHeight by lazy { teaserHeightForColumns(context) }
    private val teaserSize by lazy {
        Size(
            width = teaserWidth,
            height = teaserHeight
        )
    }
    /**
     * Computed for one magazine column and passed as the width of the editorial strip container in
     * createDiscoverFlow.
     */
    private val columnCount by lazy { editorialStripWidth(context, magazineColumns = 1) }

    /**
     * The itemAppearance flag handed in by createRefreshable goes unchanged to createDiscoverFlow.
     */
    private val refreshable = createRefreshable { itemAppearance ->
        createDiscoverFlow(getDiscoverUseCase, itemAppearance)
    }

    /**
     * Until the refreshable emits, collectors see the default MagazineDiscoverUiState passed to
     * stateIn.
     */
    override val uiState: StateFlow<MagazineDiscoverUiState> = refreshable.flow
        .map { data ->
            if (data.extractError() != null) {
                // The log call runs inside map, so every emission that carries an error sends one
                // log, even if the same error repeats.
                sendErrorLogUseCase(code = ErrorCode.MA40100_GeneralMagazineEditorialViewError)
            }
            // The cast is unchecked, and a missing result stays null instead of becoming an empty
            // list.
            @Suppress("UNCHECKED_CAST")
            MagazineDiscoverUiState(
                magazineDiscoverData = data.extractData() as List<MagazineRow>?,
                isRefreshing = data.isLoading(),
                error = data.extractError(),
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            MagazineDiscoverUiState()
        )

    /**
     * This block comes after refreshable in declaration order, so refreshable is already
     * initialized before either collector can call refresh.
     */
    init {
        viewModelScope.launch {
            // Each emitted user id forces a reload, so the rows follow the user who is signed in.
            userIdChangedUseCase.observeUserId()
                .collectLatest { refresh() }
        }

        viewModelScope.launch {
            // distinctUntilChanged stops repeated equal states from reloading, while a real switch
            // in either direction still forces a refresh.
            getConnectivityStateUseCase.observeConnectivityState()
                .distinctUntilChanged()
                .collectLatest { refresh() }
        }
    }

    /**
     * Runs again for every uiState emission, including ones where only isRefreshing changes.
     * Consecutive wrappers that compare equal are dropped.
     */
    override val snackBarEvents: Flow<MagazineTeaserRowWrapper> = uiState
        .map { data -> mapMagazineTeaserRow(data.magazineDiscoverData) }
        .distinctUntilChanged()

    // Emits when the Discover tab is reselected while this screen is resumed.
    override val scrollToTopEvents: Flow<Unit> = bottomNavigationUtils
        .reselectedFlow
        .filter { it == BottomNavigationUtils.Item.Discover }
        .filter { isResumed }
        .map { }

    /**
     * forceRefresh = true makes every call request a reload, and it is the path used by both init
     * collectors.
     */
    override fun refresh() = refreshable(forceRefresh = true)

    override fun onShowAllClicked(type: TeaserType) {
        // Only BRAND has a target, the brand list. Every other teaser type makes the click do
        // nothing.
        when (type) {
            TeaserType.BRAND -> viewModelScope.launch {
                sendNavigation(
                    target = NavigationTarget.Mobile.Magazine.BrandList
                )
            }

            else -> {
                // Do nothing.
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        isResumed = true
        // Tracking happens on every resume, not just the first, so coming back to the screen
        // records another page view.
        trackPageView()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        isResumed = false
    }

    /**
     * The primary column uses teaserSize, and the editorial strip container pairs columnCount with
     * the same teaserHeight.
     */
    private fun createDiscoverFlow(
        getDiscoverUseCase: GetDiscoverUseCase,
        itemAppearance: Boolean
    ) = getDiscoverUseCase.getDiscover(
        primaryColumn = teaserSize,
        editorialStripContainer = Size(
            width = columnCount,
            height = teaserHeight
        ),
        itemAppearance = itemAppearance,
    )

    private fun trackPageView() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(
                page = MagazineTrackableContent.MagazineExplore,
            )
        )
    }

    /**
     * Pure forwarder: view events are handled by the injected listener, not by this class.
     */
    override fun onTeaserViewed(teaser: TrackableTeaser) = onTrackableTeaserEventListener.onTeaserViewed(teaser)

    override fun onTeaserClicked(teaser: TrackableTeaser) =
        onTrackableTeaserEventListener.onTeaserClicked(teaser)

    override fun onHighlightBannerClicked(
        navigationTarget: NavigationTarget,
        trackableTeaser: TrackableTeaser
    ) {
        // Both steps share one coroutine, so the click event is tracked before the navigation is
        // sent.
        viewModelScope.launch {
            trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(trackableTeaser))
            sendNavigation(navigationTarget)
        }
    }

    /**
     * Unlike onTeaserViewed, this records the view directly through the analytics use case.
     */
    override fun trackTeaserEvent(trackableTeaser: TrackableTeaser) {
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(trackableTeaser))
    }

    /**
     * Each teaser subtype maps its rrn to the matching Article, Issue or Brand target.
     */
    override fun onTeaserClicked(teaser: TeaserItem) {
        viewModelScope.launch {
            when (teaser) {
                is TeaserItem.Article -> sendNavigation(
                    target = NavigationTarget.Mobile.Magazine.Article(articleRrn = teaser.rrn),
                )

                is TeaserItem.Issue -> sendNavigation(
                    target = NavigationTarget.Mobile.Magazine.Issue(rrn = teaser.rrn),
                )

                is TeaserItem.Brand -> sendNavigation(
                    target = NavigationTarget.Mobile.Magazine.Brand(rrn = teaser.rrn),
                )
            }
        }
    }

    // Highlight banners without a navigation target are left out.
    private suspend fun mapMagazineTeaserRow(magazineRows: List<MagazineRow>?): MagazineTeaserRowWrapper {
        // Keeps "no data yet" (null rows) apart from an empty list, which would produce a wrapper
        // holding an empty list.
        if (magazineRows == null) return MagazineTeaserRowWrapper(magazineTeaserRows = null)

        // mapIndexedNotNull keeps each row's index from the input list. For rows [Teaser,
        // HighlightBanner with no target, Teaser] the result holds two rows, with indices 0 and 2.
        return MagazineTeaserRowWrapper(
            magazineRows.mapIndexedNotNull { index, magazineRow ->
                when (magazineRow) {
                    is MagazineRow.Teaser -> MagazineTeaserRow.Teaser(
                        index = index,
                        teaser = magazineRow,
                    )

                    is MagazineRow.HighlightBanner -> {
                        // The navigation link is resolved first, so content mapping is only done
                        // for banners that will be kept.
                        val navigationTitleElement = highlightBannerNavigationLinkMapper.map(
                            magazineRow.highlightBanner
                        )
                        // When toNavigationTarget returns null, the let block is skipped and the
                        // row is left out of the result.
                        navigationTitleElement.toNavigationTarget()?.let { navigationTarget ->
                            val content: HighlightBannerContent = highlightBannerContentMapper.map(
                                highlightBanner = magazineRow.highlightBanner,
                            )
                            // The banner's element is passed on as is, with no mapping.
                            val element: HighlightBannerElement = magazineRow.highlightBanner.element

                            // trackingPosition uses the index in the unfiltered rows, so banners
                            // that were dropped still take up positions.
                            MagazineTeaserRow.HighlightBanner(
                                highlightBannerContent = content,
                                highlightBannerElement = element,
                                navigationTarget = navigationTarget,
                                trackingPosition = index,
                            )
                        }
                    }
                }
            }
        )
    }
}
