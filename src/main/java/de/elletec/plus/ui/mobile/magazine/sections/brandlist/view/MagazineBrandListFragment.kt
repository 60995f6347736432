/*
 * Shows the magazine brand list as a grid of teaser rows inside a scrollable, swipe-to-refresh
 * screen. Data runs one way: the view model's list events are submitted to the adapter, and
 * derived flows from its uiState toggle the skeleton, the refresh spinner, the content block and
 * the error page. User input goes back the other way: teaser clicks, refreshes and scroll offsets
 * are sent to the view model, and the saved offset is restored each time the view is created.
 * Targeted in-app messages may show only while content is visible.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.skeleton.SkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.common.skeleton.createSkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineBrandListBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.pageLoadingErrorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showContentFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showRefreshIndicatorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showSkeletonFlow
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel.MagazineBrandListViewModel
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel.MagazineBrandListViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel.MagazineBrandListViewModelFactory
import de.elletec.plus.ui.mobile.magazine.sections.brandlist.viewmodel.MagazineBrandListViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.setVisible
import javax.inject.Inject
import de.elletec.plus.ui.common.routing.Route
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class MagazineBrandListFragment : Hilt_MagazineBrandListFragment<FragmentMagazineBrandListBinding>(), RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var viewModelAssistedFactory: MagazineBrandListViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Handling is gated on the same showContent flow that makes llContent visible, so messages are
     * not shown over the skeleton or the error page.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> {
        return viewModel.uiState.showContentFlow()
    }

    /**
     * The factory lambda reads the injected viewModelAssistedFactory, so viewModel must not be
     * touched before Hilt has set that field.
     */
    private val viewModel: MagazineBrandListViewModel by viewModels<MagazineBrandListViewModelImpl> {
        MagazineBrandListViewModelFactory(viewModelAssistedFactory)
    }

    // --- Skeleton ---
    private var skeletonLayoutController: SkeletonLayoutController? = null

    // --- Teaser click ---
    private fun onTeaserClicked(index: Int, item: TeaserItem) {
        // The index is dropped; the view model only needs the clicked item.
        viewModel.onTeaserClick(item)
    }

    /**
     * Created lazily on first use in onViewCreated, when context is attached. It then lives with
     * the fragment rather than the view, so the same instance is reattached whenever the view is
     * recreated.
     */
    private val adapter: MagazineTrackableTeaserRowAdapter by lazy {
        MagazineTrackableTeaserRowAdapter(
            "",
            0,
            context?.getString(R.string.magazine_brand_list_title) ?: "",
            this,
            viewModel,
            ::onTeaserClicked
        )
    }

    override fun observeRoutes(): Flow<Route> = AppRouteUtil.magazineBrandsRouteFlow()

    override fun createBinding(): FragmentMagazineBrandListBinding =
        FragmentMagazineBrandListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen reports it to the
        // view model again.
        viewModel.navigateToPage(MagazineBrandListFragment::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One column count and gutter feed both the layout manager and the item decoration, so
        // spans and spacing stay in step.
        val columns = resources.getInteger(R.integer.teaser_row_columns_portrait)
        val horizontalOffset = resources.getDimensionPixelSize(R.dimen.gutter_column)

        binding.viewSectionTitle.showAll.visibility = View.GONE
        binding.viewSectionTitle.title.setText(R.string.magazine_brand_list_title)

        binding.rvBrands.adapter = adapter
        binding.rvBrands.layoutManager = BrandGridLayoutManager(requireContext(), columns, horizontalOffset)
        binding.rvBrands.addItemDecoration(BrandGridItemDecoration(columns, horizontalOffset))

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        // The state is read once here. The scroll is restored before the listener is attached, so
        // the restore is not sent back to the view model as a user scroll.
        val uiState = viewModel.uiState.value
        binding.nsvMagazineBrandList.scrollTo(uiState.scrollPositionX, uiState.scrollPositionY)
        binding.nsvMagazineBrandList.setOnScrollChangeListener { _: NestedScrollView, scrollX, scrollY, _, _ ->
            viewModel.setScrollPosition(scrollX, scrollY)
        }

        // Each emitted list replaces the adapter's contents.
        observeWithFragment(viewModel.events, adapter::submitList)

        observeWithFragment(viewModel.navigationEvents, navigationHandler::onNavigate)

        // The controller is kept in a field and shows the skeleton view while showSkeletonFlow
        // emits true.
        skeletonLayoutController = createSkeletonLayoutController(
            binding.vSkeleton.root,
            viewModel.uiState.showSkeletonFlow()
        )

        observeWithFragment(viewModel.uiState.showRefreshIndicatorFlow()) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        observeWithFragment(viewModel.uiState.showContentFlow()) { showContent ->
            binding.llContent.setVisible(showContent)
        }

        observeWithFragment(viewModel.uiState.pageLoadingErrorFlow()) { pageError ->
            binding.viewErrorPage.bindPageLoadingError(pageError, viewModel::refresh)
        }
        observeTargetedInAppMessage()
    }
}
