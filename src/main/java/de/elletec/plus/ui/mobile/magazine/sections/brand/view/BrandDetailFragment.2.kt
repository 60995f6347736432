package de.elletec.plus.ui.mobile.magazine.sections.brand.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.common.utils.snack
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.extension.bindStatus
import de.elletec.plus.ui.mobile.magazine.common.skeleton.SkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.common.skeleton.createSkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineBrandDetailBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.pageLoadingErrorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showContentFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showRefreshIndicatorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showSkeletonFlow
import de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel.BrandDetailViewModel
import de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel.BrandDetailViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel.BrandDetailViewModelFactory
import de.elletec.plus.ui.mobile.magazine.sections.brand.viewmodel.BrandDetailViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.setVisibility

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class BrandDetailFragment : MagazineBaseFragment<FragmentMagazineBrandDetailBinding>(), RouteProviding,
        BrazeTargetedInAppMessageHandling {

    companion object

    @Inject
    lateinit var assistedFactory: BrandDetailViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val args by navArgs<BrandDetailFragmentArgs>()

    private val viewModel: BrandDetailViewModel by viewModels<BrandDetailViewModelImpl> {
        // Brand ids may arrive without the RRN prefix; normalize them
        val brandRrn = if (args.rrn.startsWith("rrn:magazine:dpv:brand:")) {
            // An id that already has the prefix is kept exactly as given, while a bare id is
            // lowercased first, so "Foo" becomes "rrn:magazine:dpv:brand:foo".
            args.rrn
        } else {
            "rrn:magazine:dpv:brand:" + args.rrn.lowercase()
        }
        BrandDetailViewModelFactory(assistedFactory, brandRrn)
    }

    private var skeletonController: SkeletonLayoutController? = null

    override fun createBinding(): FragmentMagazineBrandDetailBinding {
        return FragmentMagazineBrandDetailBinding.inflate(layoutInflater)
    }

    private fun setupIssuesRow(issuesView: ItemTeaserRowBinding) {
        val sectionTitle = bindingContext(issuesView).getString(R.string.magazine_new_issues)

        issuesView.header.sectionTitle.text = sectionTitle
        issuesView.teaserItems.addItemDecoration(TeaserRowSpacingDecoration(issuesView.teaserItems.context))

        val columnCount = issuesView.teaserItems.resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        val manager = TeaserRowLayoutManager(columnCount, issuesView.teaserItems.context)

        issuesView.teaserItems.layoutManager = manager

        // The click index is ignored; only the teaser item reaches the view model.
        issuesView.teaserItems.adapter = MagazineTrackableTeaserRowAdapter("", 0, sectionTitle, this, viewModel) { i, teaserItem ->
            viewModel.onTeaserClicked(teaserItem)
        }
    }

    private fun bindView(binding: FragmentMagazineBrandDetailBinding, viewModel: BrandDetailViewModel) {
        // This screen never offers following a brand.
        binding.viewBrandDetails.btnFollow.visibility = View.GONE

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        setupIssuesRow(binding.viewOtherIssuesRow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading viewModel here creates it and reads the nav args. The cast throws if the
        // implementation is not a DefaultLifecycleObserver.
        lifecycle.addObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the add in onCreate, so the view model follows the fragment lifecycle
        // rather than the view lifecycle.
        lifecycle.removeObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen also clears any title left by
        // another screen.
        clearTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The wrapper must exist before the description observer below, which hands it to every
        // bind.
        val expandDescriptionView = ExpandTextViewWrapper.create(
            binding.viewBrandDetails.tvHeroDetailsDescription,
            if (DeviceUtils.isTabletDevice(requireContext())) {
                // On tablets the description has no line limit, so it always shows in full.
                Int.MAX_VALUE
            } else {
                requireContext().resources.getInteger(R.integer.magazine_hero_details_description_max_lines)
            }
        )

        bindView(binding, viewModel)

        with(viewModel) {
            observeWithFragment(navigationEvents, navigationHandler::navigateTo)

            observeWithFragment(messageFlow) { res ->
                view.snack(res)
            }

            observeWithFragment(uiState, binding.viewBrandDetails::bindStatus)

            observeWithFragment(uiState.showContentFlow) { isShown ->
                binding.clContent.setVisibility(isShown)
            }

            // The controller is kept in a field so it stays referenced while the view is alive.
            skeletonController = createSkeletonLayoutController(
                skeletonLayout = binding.vSkeleton.root,
                shouldShowSkeletonFlow = uiState.showSkeletonFlow
            )

            observeWithFragment(uiState.showRefreshIndicatorFlow, binding.swipeRefreshLayout::setRefreshing)

            // Retrying from the error page triggers the same refresh as a swipe.
            observeWithFragment(uiState.pageLoadingErrorFlow) { error ->
                binding.viewErrorPage.bindPageLoadingError(error) { viewModel.refresh() }
            }

            // The same brand flow is observed twice, once for the hero image and once for the
            // detail block.
            observeWithFragment(this.brand) { brand ->
                binding.viewHeroImage.bindHeroImage(brand)
            }
            observeWithFragment(this.brand, binding.viewBrandDetails::bindBrand)
            observeWithFragment(this.description) { description ->
                binding.viewBrandDetails.bindHeroDescription(description, expandDescriptionView)
            }
            observeWithFragment(this.teasers, binding.viewOtherIssuesRow::bindIssuesRow)
        }

        observeTargetedInAppMessage()
    }

    /**
     * Targeted in-app messages are handled only while the page content is visible, not during
     * skeleton or error states.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> {
        return viewModel.uiState.showContentFlow
    }

    override fun observeRoutes(): Flow<Route> {
        // The route is built from the navigation argument as passed, not from the normalized RRN
        // the view model receives.
        return AppRouteUtil.magazineBrandsDetailsRouteFlow(args.rrn)
    }
}
