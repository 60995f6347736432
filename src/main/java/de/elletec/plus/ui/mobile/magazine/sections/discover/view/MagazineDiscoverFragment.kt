/*
 * Shows the magazine discover page as one vertical list built from a ConcatAdapter that holds two
 * injected adapters: a single hero carousel row first, then the remaining teaser and highlight
 * banner rows. Row data arrives through viewModel.snackBarEvents. Each emission rebuilds the hero
 * item and then the other rows, and the other rows take their tracking positions from whether the
 * hero adapter holds anything. Separate collectors on the view model's uiState drive the skeleton,
 * the list visibility, the refresh spinner and the error page. The view model also observes this
 * fragment's lifecycle from onCreate to onDestroy.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.magazine.entities.MagazineTeaserRowLayout
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerTrackableTeaserBuilder
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.MagazineHeroRowItem
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.MagazineHighlightBannerRowItem
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.MagazineTeaserRowItem
import de.elletec.plus.ui.mobile.magazine.common.skeleton.SkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.common.skeleton.createSkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineDiscoverBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.pageLoadingErrorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showContentFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showRefreshIndicatorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showSkeletonFlow
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModel
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModelFactory
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineDiscoverViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineTeaserRow
import de.elletec.plus.ui.mobile.magazine.sections.discover.viewmodel.MagazineTeaserRowWrapper
import javax.inject.Inject
import de.elletec.plus.ui.mobile.magazine.common.adapter.DiscoverRowVariants

@AndroidEntryPoint
class MagazineDiscoverFragment : Hilt_MagazineDiscoverFragment<FragmentMagazineDiscoverBinding>(),
    RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var assistedFactory: MagazineDiscoverViewModelAssistedFactory

    @Inject
    lateinit var teaserRowItemsAdapter: BindableItemAdapter

    @Inject
    lateinit var heroCarouselRowAdapter: BindableItemAdapter

    // injection
    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Created lazily on first access, which happens in onCreate, after Hilt has injected
     * assistedFactory during attach. Touching it in a field initializer or constructor would hit
     * an uninitialized lateinit.
     */
    private val viewModel: MagazineDiscoverViewModel by viewModels<MagazineDiscoverViewModelImpl> { MagazineDiscoverViewModelFactory(assistedFactory) }
    private lateinit var skeletonLayoutController: SkeletonLayoutController

    override fun createBinding() = FragmentMagazineDiscoverBinding.inflate(layoutInflater)
    override fun observeRoutes() = AppRouteUtil.magazineIssuesRouteFlow()
    /**
     * Targeted in-app messages are handled only while the content list is meant to be shown.
     */
    override fun observeHandlingEnabled() = viewModel.uiState.showContentFlow()

    private val concatAdapter by lazy { ConcatAdapter() }

    private val verticalSpaceItemDecoration by lazy { object : RecyclerView.ItemDecoration() {} }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the view model implementation is a
        // DefaultLifecycleObserver. Adding here and removing in onDestroy keep the registration
        // paired across one fragment instance.
        lifecycle.addObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        observeWithFragment(viewModel.navigationEvents) { event ->
            navigationHandler.onNavigate(event)
        }

        observeWithFragment(viewModel.messageFlow) { stringRes ->
            view.showSnackbarResource(stringRes)
        }

        // A null wrapper is ignored and leaves both adapters unchanged. The hero update must run
        // first, because the teaser rows read the hero adapter's current list to compute their
        // positions, and its first run adds the hero adapter to the ConcatAdapter ahead of the
        // teaser adapter.
        observeWithFragment(viewModel.snackBarEvents) { wrapper ->
            wrapper?.let {
                updateHeroCarouselRowAdapter(wrapper)
                updateTeaserRowItemsAdapter(wrapper)
            }
        }

        val uiState = viewModel.uiState
        // Reassigned on every view creation, so it always refers to the current binding's skeleton
        // container.
        skeletonLayoutController = createSkeletonLayoutController(
            container = binding.vSkeleton.root,
            stateFlow = uiState.showSkeletonFlow()
        )

        observeWithFragment(uiState.showContentFlow()) { showContent ->
            binding.rvTeaserRows.setVisible(showContent)
        }

        observeWithFragment(uiState.showRefreshIndicatorFlow()) { showRefreshIndicator ->
            binding.swipeRefreshLayout.isRefreshing = showRefreshIndicator
        }

        // This and the showContent collector both set the list's visibility, and the latest
        // emission wins. An error shows the error page with its retry; pull-to-refresh works only
        // without one.
        observeWithFragment(uiState.pageLoadingErrorFlow()) { showError ->
            binding.rvTeaserRows.setVisible(showError == null)
            // While an error is shown, the error page's retry is the only way to reload. Once the
            // error flow emits null, swipe-to-refresh works again.
            binding.swipeRefreshLayout.isEnabled = showError == null
            binding.viewErrorPage.bindPageLoadingError(showError) { viewModel.refresh() }
        }

        observeWithFragment(viewModel.scrollToTopEvents) {
            // Jumps without animation. Position 0 is the hero carousel when one exists, otherwise
            // the first teaser row.
            binding.rvTeaserRows.scrollToPosition(0)
        }

        observeTargetedInAppMessage()
    }

    private fun setupRecyclerView() {
        with(binding.rvTeaserRows) {
            // With no animator, submitting rebuilt row lists does not animate changes.
            itemAnimator = null
            addItemDecoration(verticalSpaceItemDecoration)
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
            attachScrollDirectionEnforcer()
        }
    }

    /**
     * Wires the view model's teaser click and show-all handlers into the row. The row variant is
     * derived from the teaser type via toRowVariant.
     */
    private fun createTeaserRowItem(
        teaserSetId: String,
        teaserRowHeadline: String,
        teaserRowType: TeaserType,
        teaserWidgets: List<TeaserItem>,
        position: Int
    ) =
        MagazineTeaserRowItem(
            teaserSetId,
            position,
            teaserRowType,
            teaserRowType.toRowVariant(),
            teaserRowHeadline,
            teaserWidgets,
            null,
            viewModel,
            viewModel::onTeaserClicked,
            viewModel::onShowAllClicked,
            this,
            context,
        )

    /**
     * Builds a new tracking object on each call, so the click and the tracking event each build
     * their own from the row's current position, content and element. requireContext throws if the
     * fragment is detached.
     */
    private fun MagazineTeaserRow.HighlightBanner.buildTrackableTeaser(): TrackableTeaser =
        HighlightBannerTrackableTeaserBuilder.createTrackableTeaser(
            context = requireContext(),
            position = trackingPosition,
            content = highlightBannerContent,
            element = highlightBannerElement
        )

    private fun updateHeroCarouselRowAdapter(wrapper: MagazineTeaserRowWrapper) {
        // Added only once. Later emissions reuse the same adapter position inside the
        // ConcatAdapter.
        if (heroCarouselRowAdapter !in concatAdapter.adapters) {
            concatAdapter.addAdapter(heroCarouselRowAdapter)
        }

        // Every HERO-layout teaser row is merged into one carousel, and only article items
        // survive. For example, hero rows with 3 and 2 articles give one carousel of 5 articles.
        // When no hero row exists, the chain stops early and nothing is submitted to this adapter.
        wrapper.magazineTeaserRows
            ?.filterIsInstance<MagazineTeaserRow.Teaser>()
            ?.map { it.teaser }
            ?.filter { it.layout == MagazineTeaserRowLayout.HERO }
            ?.takeUnless { it.isNullOrEmpty() }
            ?.let { heroRows ->
                val heroTeaserItems = heroRows
                    .flatMap { it.items }
                    .filterIsInstance<TeaserItem.Article>()

                // The carousel takes the first hero row's id as its row id.
                MagazineHeroRowItem(
                    teaserItems = heroTeaserItems,
                    rowUuid = heroRows.first().id,
                    onClick = viewModel::onTeaserClicked,
                    teaserViewModel = viewModel
                )
            }
            ?.also {
                heroCarouselRowAdapter.submitList(listOf(it))
            }
    }

    private fun updateTeaserRowItemsAdapter(wrapper: MagazineTeaserRowWrapper) {
        if (teaserRowItemsAdapter !in concatAdapter.adapters) {
            concatAdapter.addAdapter(teaserRowItemsAdapter)
        }

        // HERO rows are dropped here because the carousel already shows them. Highlight banners
        // stay and keep their order.
        wrapper.magazineTeaserRows
            ?.filterNot { it is MagazineTeaserRow.Teaser && it.teaser.layout == MagazineTeaserRowLayout.HERO }
            ?.mapIndexed { index, magazineTeaserRow ->
                val offset = if (heroCarouselRowAdapter.currentList.isNotEmpty()) 1 else 0
                // The index counts over the filtered list, so banners use up an index without
                // getting a position. For rows [Hero, Teaser A, Banner, Teaser B] with a non-empty
                // carousel, A gets position 1 and B gets position 3.
                when (magazineTeaserRow) {
                    is MagazineTeaserRow.HighlightBanner ->
                        MagazineHighlightBannerRowItem(
                            magazineTeaserRow.highlightBannerContent,
                            {
                                // The click handler passes the banner's navigation target and its
                                // tracking object to the view model. The second lambda only
                                // reports a tracking event.
                                viewModel.onHighlightBannerClicked(
                                    magazineTeaserRow.navigationTarget,
                                    magazineTeaserRow.buildTrackableTeaser()
                                )
                            },
                            { viewModel.trackTeaserEvent(magazineTeaserRow.buildTrackableTeaser()) },
                        )
                    is MagazineTeaserRow.Teaser -> createTeaserRowItem(
                        teaserSetId = magazineTeaserRow.teaser.id,
                        teaserRowHeadline = magazineTeaserRow.teaser.title.orEmpty(),
                        teaserRowType = magazineTeaserRow.teaser.type,
                        teaserWidgets = magazineTeaserRow.teaser.items,
                        position = index + offset
                    )
                }
            }?.also {
                // Replaces the whole list of non-hero rows with this emission's rows.
                teaserRowItemsAdapter.submitList(it)
            }
    }
}

/**
 * # Extension View.setVisible
 *
 * Helper function to set a view's visibility based on a boolean
 *
 * @param visible Whether the view should be visible or not
 */
internal fun View.setVisible(visible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * # Extension TeaserType.toRowVariant
 *
 * Helper function to convert a [TeaserType] to the correct [DiscoverRowVariants]
 *
 * @return The corresponding [DiscoverRowVariants] that should be used for the given [TeaserType]
 */
internal fun TeaserType.toRowVariant(): DiscoverRowVariants = when (this) {
    // The when expression is exhaustive with no else branch, so adding a TeaserType constant stops
    // compilation until it is mapped here.
    TeaserType.ARTICLE -> DiscoverRowVariants.NormalArticleRow
    TeaserType.ISSUE -> DiscoverRowVariants.NormalIssueRow
    TeaserType.BRAND -> DiscoverRowVariants.NormalBrandRow
    TeaserType.MIXED -> DiscoverRowVariants.MixedContentRow
}
