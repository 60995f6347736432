/*
 * Shows a magazine brand's detail page: a hero banner and logo, a title, categories, an expandable
 * description and a row of issue teasers. The fragment builds its view model for a normalized
 * brand id and wires the static views once in bindView. In onViewCreated it subscribes to the view
 * model's flows, and each emission goes either to one of the top-level bind functions or to a
 * content, skeleton, refresh or error view. The view model also observes the fragment lifecycle
 * from onCreate to onDestroy. Targeted in-app messages are enabled only while content is shown.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.view

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.magazine.entities.MagazineBrand
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setTextOrHide
import androidx.core.view.isVisible
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.databinding.ItemTeaserRowBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewHeroImageBinding
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.common.coil.loadImageDisposable
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroDetailsBinding
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.magazine.common.extension.bindBrandDetails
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
import de.elletec.plus.ui.mobile.magazine.sections.discover.view.setVisible
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Populates the hero banner/logo views of a brand-detail header.
 */
private fun bindHeroImage(binding: ViewHeroImageBinding, brand: MagazineBrand?) {
    // The theme decides which logo variant is used, both for the banner fallback and for the logo
    // view.
    val isDarkTheme = binding.bindingContext.isDarkTheme()

    val logoUrl = if (isDarkTheme) brand?.logoDark else brand?.logoLight
    // The banner URL is null until a brand has loaded; after that, the current breakpoint picks
    // its width variant.
    val bannerUrl = brand?.let { resolveBannerUrl(it, DesignTokenBreakpoint.resolveCurrent(binding.bindingContext)) }

    val logoColor = ContextCompat.getColor(binding.bindingContext, R.color.onBackgroundHighlightHighEmphasis)

    // The aspect ratio is stored as a float dimension resource; resolving references and reading
    // .float passes the raw ratio to the banner loader.
    val aspectRatioValue = TypedValue()
    binding.bindingContext.resources.getValue(
        R.dimen.magazine_brand_visual_aspect_ratio,
        aspectRatioValue,
        true,
    )

    // Both image views are made visible on every emission, even for a null brand, so the fallback
    // loader has to handle the empty case.
    binding.ivBanner.visibility = View.VISIBLE
    binding.ivBanner.loadWithBrandLogoFallback(
        brandName = brand?.name,
        brandLogoUrl = logoUrl,
        data = bannerUrl,
        ratio = aspectRatioValue.float,
    )
    binding.ivLogo.visibility = View.VISIBLE
    // The logo is tinted with the highlight color instead of keeping its own colors.
    binding.ivLogo.setColorFilter(logoColor)
    binding.ivLogo.loadImageDisposable(logoUrl)
}

/**
 * Populates the title and category row of a brand-detail header.
 */
private fun bindHeroDetails(binding: ViewHeroDetailsBinding, brand: MagazineBrand?) {
    // Set title
    binding.tvHeroDetailsTitle.setTextOrHide(brand?.name)

    // On tablets the categories line gets a different text appearance; the color is set afterwards
    // because applying a text appearance can replace the text color.
    if (DeviceUtils.isTabletDevice(binding.tvHeroDetailsCategories.context)) {
        binding.tvHeroDetailsCategories.setTextAppearance(binding.tvHeroDetailsCategories.context, R.style.typographyInterfaceBodyTitle)
        binding.tvHeroDetailsCategories.setTextColor(
            ContextCompat.getColor(
                binding.tvHeroDetailsCategories.context,
                R.color.material_on_background_emphasis_medium,
            ),
        )
    }
    // Set categories
    binding.tvHeroDetailsCategories.setTextOrHide(
        brand?.categories?.let {
            // The categories are joined into one line; a null list passes null to setTextOrHide.
            StringUtils.joinListWithSeparator(
                binding.tvHeroDetailsCategories.context,
                it,
            )
        },
    )
}

/**
 * Populates the brand description (expandable) of a brand-detail header.
 */
private fun bindHeroDescription(binding: ViewHeroDetailsBinding, description: String?, textWrapper: ExpandTextViewWrapper) {
    // Set description
    binding.tvHeroDetailsDescription.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE

    // This is the same tablet restyle as the categories line, but with the body style; the color
    // again follows the appearance for the same reason.
    if (DeviceUtils.isTabletDevice(binding.tvHeroDetailsDescription.context)) {
        binding.tvHeroDetailsDescription.setTextAppearance(
            binding.tvHeroDetailsDescription.context,
            R.style.typographyInterfaceBody,
        )
        binding.tvHeroDetailsDescription.setTextColor(
            ContextCompat.getColor(
                binding.tvHeroDetailsDescription.context,
                R.color.material_on_background_emphasis_medium,
            ),
        )
    }
    // The wrapper is reconfigured on every description emission, including a null or blank
    // description while the view is hidden.
    textWrapper.configure {
        withText(description)
        // The collapse label starts with two line breaks, which puts it below the description text
        // instead of on its last line.
        withSuffixes(binding.getString(R.string.magazine_more), "\n\n${binding.getString(R.string.magazine_less)}")
        withUnderline(true)
    }
}

/**
 * Populates the carousel of issue teasers of a brand magazine overview.
 */
private fun bindIssueTeasers(binding: ItemTeaserRowBinding, issues: List<TeaserItem.Issue>?) {
    // The row is hidden for a null or empty list; an empty list is still submitted, while null
    // leaves the adapter's current items in place.
    binding.root.isVisible = issues.isNullOrEmpty().not()

    issues?.let {
        // The cast assumes setupIssuesRow has already installed this adapter; bindView runs before
        // the teaser observer, which keeps that order.
        val teaserAdapter = binding.teaserItems.adapter as MagazineTrackableTeaserRowAdapter
        teaserAdapter.submitItems(it)
    }
}

/**
 * Picks the banner width variant: for example, XS gets visualLandscapeWide, and any breakpoint
 * other than XXS and XS gets visualLandscapeSuperWide.
 */
private fun resolveBannerUrl(brand: MagazineBrand, breakpoint: DesignTokenBreakpoint): String? {
    return when (breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        -> brand.visualLandscapeWide
        else -> brand.visualLandscapeSuperWide
    }
}

/**
 * Hilt injects the view model factory and the in-app message handler; the binding type comes from
 * createBinding.
 */
@AndroidEntryPoint
class BrandDetailFragment : Hilt_BrandDetailFragment<FragmentMagazineBrandDetailBinding>(), RouteProviding,
        BrazeTargetedInAppMessageHandling {

    companion object

    /**
     * Read only inside the lazy view model factory below.
     */
    @Inject
    lateinit var viewModelAssistedFactory: BrandDetailViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val args by navArgs<BrandDetailFragmentArgs>()

    /**
     * The factory lambda runs on the first access of viewModel, which onCreate triggers, so the
     * navigation args must be readable by then.
     */
    private val viewModel: BrandDetailViewModel by viewModels<BrandDetailViewModelImpl> {
        // Brand ids may arrive without the RRN prefix; normalize them
        val brandRrn = if (args.rrn.startsWith("rrn:magazine:dpv:brand:")) {
            // An id that already has the full prefix is used unchanged; any other id is lowercased
            // and prefixed, so "ABC" becomes "rrn:magazine:dpv:brand:abc".
            args.rrn
        } else {
            "rrn:magazine:dpv:brand:" + args.rrn.lowercase()
        }
        BrandDetailViewModelFactory(viewModelAssistedFactory, brandRrn)
    }

    /**
     * Holds the controller created in onViewCreated; it stays null until then.
     */
    private var skeletonController: SkeletonLayoutController? = null

    override fun createBinding(): FragmentMagazineBrandDetailBinding {
        return FragmentMagazineBrandDetailBinding.inflate(layoutInflater)
    }

    private fun setupIssuesRow(issuesView: ItemTeaserRowBinding) {
        val sectionTitle = issuesView.bindingContext.getString(R.string.magazine_new_issues)

        issuesView.viewSectionTitle.title.text = sectionTitle
        issuesView.teaserItems.addItemDecoration(TeaserRowSpacingDecoration(issuesView.teaserItems.context))

        // The column count comes from an integer resource, so it can differ by resource qualifier.
        val columnCount = issuesView.teaserItems.resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        val manager = TeaserRowLayoutManager(columnCount, issuesView.teaserItems.context)

        issuesView.teaserItems.layoutManager = manager

        // The click callback ignores the position and passes only the teaser to the view model.
        issuesView.teaserItems.adapter = MagazineTrackableTeaserRowAdapter("", 0, sectionTitle, this, viewModel) { i, teaserItem ->
            viewModel.onTeaserClicked(teaserItem)
        }
    }

    private fun bindView(binding: FragmentMagazineBrandDetailBinding, viewModel: BrandDetailViewModel) {
        // The follow button is hidden on this screen whatever the state is.
        binding.viewBrandDetails.btnFollow.visibility = View.GONE

        // Pull to refresh calls the same refresh as the retry on the error page.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        setupIssuesRow(binding.viewOtherIssuesRow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the view model implementation to be a DefaultLifecycleObserver; it
        // follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the registration in onCreate, so the view model stops observing this
        // fragment instance.
        lifecycle.removeObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs clearTitle on every resume, not only the first one.
        clearTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before any observer because the description observer reconfigures this wrapper
        // on each emission.
        val expandDescriptionView = ExpandTextViewWrapper.create(
            binding.viewBrandDetails.tvHeroDetailsDescription,
            if (DeviceUtils.isTabletDevice(requireContext())) {
                // Tablets get no practical line limit; phones use the max-lines integer resource.
                Int.MAX_VALUE
            } else {
                requireContext().resources.getInteger(R.integer.magazine_hero_details_description_max_lines)
            }
        )

        // Runs before the subscriptions so the teaser adapter exists before the first teaser list
        // arrives.
        bindView(binding, viewModel)

        with(viewModel) {
            observeWithFragment(navigationEvents, navigationHandler::onNavigate)

            observeWithFragment(messageFlow) { res ->
                view.showSnackbarResource(res)
            }

            // The whole state also goes to the brand details view through bindBrandDetails.
            observeWithFragment(uiState, binding.viewBrandDetails::bindBrandDetails)

            observeWithFragment(uiState.showContentFlow()) { isShown ->
                binding.clContent.setVisible(isShown)
            }

            // The controller drives skeleton visibility from the state flow it is given.
            skeletonController = createSkeletonLayoutController(
                container = binding.vSkeleton.root,
                stateFlow = uiState.showSkeletonFlow()
            )

            observeWithFragment(uiState.showRefreshIndicatorFlow(), binding.swipeRefreshLayout::setRefreshing)

            // Retry on the error page triggers the same refresh as pull to refresh.
            observeWithFragment(uiState.pageLoadingErrorFlow()) { error ->
                binding.viewErrorPage.bindPageLoadingError(error) { viewModel.refresh() }
            }

            // There are two separate subscriptions to brand: this one for the image header, the
            // next one for the title and categories.
            observeWithFragment(this.brand) { brand ->
                bindHeroImage(binding.viewHeroImage, brand)
            }
            observeWithFragment(this.brand) { brand -> bindHeroDetails(binding.viewBrandDetails, brand) }
            observeWithFragment(this.description) { description ->
                bindHeroDescription(binding.viewBrandDetails, description, expandDescriptionView)
            }
            observeWithFragment(this.teasers) { issues -> bindIssueTeasers(binding.viewOtherIssuesRow, issues) }
        }

        // Starts observing targeted in-app messages after the view is set up; whether they are
        // handled depends on observeHandlingEnabled.
        observeTargetedInAppMessage()
    }

    /**
     * In-app message handling is on only while the content flow reports that content is shown.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> {
        return viewModel.uiState.showContentFlow()
    }

    override fun observeRoutes(): Flow<Route> {
        // The route is built from the argument as received, not from the prefixed id given to the
        // view model.
        return AppRouteUtil.magazineBrandsDetailsRouteFlow(args.rrn)
    }
}
