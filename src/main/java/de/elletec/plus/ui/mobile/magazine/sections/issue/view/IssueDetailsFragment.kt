/*
 * Shows one magazine issue: a hero header, a table of contents, a row of other issues and a
 * favorite button. Two view models are built lazily from the navigation arguments. `onViewCreated`
 * subscribes to their flows with `observeWithFragment` and routes each value to a small binding
 * helper; most of these are the file-level extensions below the class. `onCreateScreen` must run
 * before the article observer, because it assigns the `lateinit` `tocAdapter`. `textWrapper` must
 * be assigned before the issue observer uses it. The view model is added as a fragment lifecycle
 * observer in `onCreate` and removed again in `onDestroy`.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.BaseFragment
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.common.utils.ExpandTextViewWrapper
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.extension.bindIssueDetails
import de.elletec.plus.ui.mobile.magazine.common.extension.setUpgradeHintVisible
import de.elletec.plus.ui.mobile.magazine.common.skeleton.SkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.common.skeleton.createSkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineIssueDetailBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModel
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.pageLoadingErrorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showContentFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showRefreshIndicatorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showSkeletonFlow
import de.elletec.plus.ui.mobile.magazine.sections.issue.adapter.IssueTocAdapter
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.IssueDetailViewModel
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.IssueDetailViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.IssueDetailViewModelFactory
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.IssueDetailViewModelImpl
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.isDarkTheme
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.magazine.getLimitedLabel
import de.elletec.plus.ui.mobile.magazine.common.coil.loadWithBrandLogoFallback
import de.elletec.plus.ui.mobile.magazine.databinding.ViewHeroDetailsBinding
import de.elletec.plus.ui.mobile.magazine.sections.issue.state.IssueDetailUiState
import de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel.HeaderImage
import java.util.Date

@AndroidEntryPoint
class IssueDetailsFragment : Hilt_IssueDetailsFragment<FragmentMagazineIssueDetailBinding>(), RouteProviding, BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var viewModelFactory: IssueDetailViewModelAssistedFactory

    @Inject
    lateinit var favoritesViewModelFactory: MagazineFavoritesViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val navArgs: IssueDetailsFragmentArgs by navArgs<IssueDetailsFragmentArgs>()
    /**
     * Created on first access. The factory receives the issue rrn and a brand/issue path built
     * from the navigation arguments.
     */
    private val viewModel: IssueDetailViewModel by viewModels<IssueDetailViewModelImpl> {
        IssueDetailViewModelFactory(viewModelFactory, navArgs.rrn, buildIssuePath(navArgs.brand, navArgs.issue))
    }
    private val favoritesViewModel: MagazineFavoritesViewModel by viewModels {
        // A missing rrn is replaced by an empty string, so the factory always receives a non-null
        // id.
        val brandId = navArgs.rrn ?: ""
        MagazineFavoritesViewModel.Factory(favoritesViewModelFactory, brandId, MagazineFavoritesType.ISSUE)
    }
    private var skeletonController: SkeletonLayoutController? = null
    private lateinit var textWrapper: ExpandTextViewWrapper
    private lateinit var tocAdapter: IssueTocAdapter

    /**
     * `mapNotNull` drops every state without an issue or without a brand rrn, so a route is
     * emitted only once both ids are known.
     */
    override fun observeRoutes(): Flow<Route> =
        viewModel.uiState.mapNotNull { state ->
            state.issue?.brandRrn?.let { brandId ->
                state.issue.rrn.let { issueId -> AppRouteUtil.magazineIssueBaseRoute(brandId, issueId) }
            }
        }

    /**
     * In-app message handling follows the same flow that shows the content.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> = viewModel.uiState.showContentFlow()

    /**
     * Joins parent and issue with a slash: "abc" and "42" give "abc/42". A null issue id yields
     * null, whatever the parent is.
     */
    private fun buildIssuePath(parentId: String?, issueId: String?): String? {
        return if (issueId == null) {
            null
        } else {
            "$parentId/$issueId"
        }
    }

    override fun createBinding(): FragmentMagazineIssueDetailBinding {
        return FragmentMagazineIssueDetailBinding.inflate(layoutInflater)
    }

    /**
     * `GONE` removes the follow button from layout entirely instead of leaving an empty gap.
     */
    private fun adjustBookmarkingVisibility(isEnabled: Boolean) {
        binding.viewHeader.viewHeroDetails.btnFollow.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * The row is hidden for null or empty lists. A non-null list, even an empty one, is still
     * submitted to the adapter. The cast relies on `initTeaserRowBinding` having installed a
     * `MagazineTrackableTeaserRowAdapter`, and the result is null only when `issues` is null.
     */
    private fun bindIssuesRow(issues: List<TeaserItem.Issue>?): Unit? {
        binding.viewOtherIssuesRow.isVisible = !issues.isNullOrEmpty()
        return issues?.let { list ->
            (binding.rvIssueTeaserItems.adapter as MagazineTrackableTeaserRowAdapter).submitItems(list)
        }
    }

    /**
     * The column count comes from an integer resource, so it can differ between resource
     * configurations.
     */
    private fun initTeaserRowBinding() {
        val teaserRowTitle = binding.getString(R.string.magazine_other_issues)
        binding.viewSectionTitle.title.text = teaserRowTitle
        val columns = resources.getInteger(R.integer.teaser_row_columns_portrait_element)
        binding.rvIssueTeaserItems.apply {
            addItemDecoration(TeaserRowSpacingDecoration(context))
            layoutManager = TeaserRowLayoutManager(columns, context)
            adapter = MagazineTrackableTeaserRowAdapter(
                "",
                1,
                teaserRowTitle,
                this@IssueDetailsFragment,
                viewModel,
                { _, item -> viewModel.onTeaserClicked(item) },
            )
        }
    }

    /**
     * Builds the table-of-contents list and stores its adapter in `tocAdapter`, which later
     * receives the article lists. It also wires pull-to-refresh and sets up the other-issues row.
     */
    private fun FragmentMagazineIssueDetailBinding.onCreateScreen(fragmentViewModel: IssueDetailViewModel) {
        val title = this.getString(R.string.magazine_toc_section_title)
        tocAdapter = IssueTocAdapter(
            "",
            0,
            title,
            this@IssueDetailsFragment,
            fragmentViewModel,
            fragmentViewModel::onClickArticleItem,
        )

        // The section header reuses the same string resource as the adapter title.
        viewTocSectionTitle.title.text = this.getString(R.string.magazine_toc_section_title)
        rvIssueToc.apply {
            addItemDecoration(TeaserRowSpacingDecoration(context))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tocAdapter
        }

        swipeRefreshLayout.setOnRefreshListener { reloadIssue() }
        // The upgrade hint starts hidden.
        viewHeader.viewHeroDetails.setUpgradeHintVisible(false)
        initTeaserRowBinding()
    }

    /**
     * Shared by pull-to-refresh and the error page's retry action. It calls `refresh` and then
     * `onBackPressed` on the same view model, in that order.
     */
    private fun reloadIssue() {
        val issueViewModel = viewModel
        issueViewModel.refresh()
        issueViewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's lifecycle, not the view's, so the view model sees every lifecycle
        // event of the fragment. The cast requires the implementation to be a
        // `DefaultLifecycleObserver`.
        lifecycle.addObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer registered in `onCreate` so the pair stays balanced.
        lifecycle.removeObserver(viewModel as DefaultLifecycleObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is cleared again after returning from another screen.
        clearTitle()
    }

    private fun showFavoriteState(isFavorite: Boolean) {
        // `true` shows the "added" message and `false` the "removed" message.
        val stringRes = if (isFavorite) {
            R.string.added_to_favorites
        } else {
            R.string.removed_from_favorites
        }
        binding.root.showSnackbarResource(stringRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The description view is limited to a maximum line count from resources. The wrapper is
        // later configured with more/less suffixes in `applyHeroDetails`.
        textWrapper = ExpandTextViewWrapper.create(
            binding.viewHeader.viewHeroDetails.tvHeroDetailsDescription,
            binding.bindingContext.resources.getInteger(R.integer.magazine_hero_details_description_max_lines),
        )
        // Must precede the observers below: the articles observer uses `tocAdapter`, which this
        // call assigns.
        binding.onCreateScreen(viewModel)
        val issueDetailViewModel = viewModel

        observeWithFragment(issueDetailViewModel.navigationEvents, navigationHandler::onNavigate)
        observeWithFragment(issueDetailViewModel.snackBarEvents, view::showSnackbarResource)

        val uiState = issueDetailViewModel.uiState
        // The single `uiState` flow is observed several times. Each subscription binds one part of
        // the screen: TOC visibility, articles, header details, loading, content and error.
        observeWithFragment(uiState, binding::bindTocState)
        observeWithFragment(uiState.map { state -> state.articles }) { articles ->
            tocAdapter.submitList(articles)
        }
        observeWithFragment(uiState, binding.viewHeader.viewHeroDetails::bindIssueDetails)
        // The same refresh flow drives both the progress indicator here and the swipe-refresh
        // spinner below.
        observeWithFragment(uiState.showRefreshIndicatorFlow(), binding.cpiLoading::setVisible)
        observeWithFragment(uiState.showContentFlow(), binding.clContent::setVisible)
        observeWithFragment(uiState.showRefreshIndicatorFlow(), binding.swipeRefreshLayout::setRefreshing)
        observeWithFragment(uiState.pageLoadingErrorFlow()) { error ->
            // Pull to refresh stays disabled while an error page is shown
            binding.swipeRefreshLayout.isEnabled = error == null
            binding.viewErrorPage.bindPageLoadingError(error) { reloadIssue() }
        }
        // The controller is kept in a field; it shows or hides the skeleton view from
        // `showSkeletonFlow`.
        skeletonController = createSkeletonLayoutController(binding.vSkeleton.root, uiState.showSkeletonFlow())

        // Rebinds the whole hero block on each issue emission. The title joins title and
        // publication with a space, so "Mag" and "3" become "Mag 3". The follow lambda captures
        // the issue from this emission.
        observeWithFragment(issueDetailViewModel.issueFlow) { issue ->
            binding.applyHeroDetails(
                textWrapper,
                "${issue?.title} ${issue?.publication}",
                issue?.description,
                createMetaData(issue, requireContext(), issueDetailViewModel::onClickBrand),
                issue?.limited,
                issue?.publicationEndDate,
            ) {
                // Passes the issue rrn (empty if missing) and the current favorite and limited
                // flags. Both flags count as false when absent.
                favoritesViewModel.onMagazineFollowButtonClicked(
                    issue?.rrn ?: "",
                    issue?.favorite == true,
                    issue?.limited == true,
                )
            }
        }
        // `true` shows the filled star with the remove-favorite label; `false` shows the outline
        // star with the save-favorite label.
        observeWithFragment(issueDetailViewModel.isLocked) { locked ->
            if (locked) {
                binding.showFavoriteActive()
            } else {
                binding.showFavoriteInactive()
            }
        }
        observeWithFragment(issueDetailViewModel.headerImageFlow) { header ->
            binding.bindHeaderImage(header)
        }
        // Other issues and the bookmarking flag each drive one view: the teaser row and the follow
        // button.
        observeWithFragment(issueDetailViewModel.teasers, this::bindIssuesRow)
        observeWithFragment(issueDetailViewModel.isBookmarkingEnabled, this::adjustBookmarkingVisibility)

        // A null value means no favorite change has happened yet and is ignored. A change shows
        // the snackbar and then calls `onBackPressed` on the issue view model.
        observeWithFragment(favoritesViewModel.isSetToFavorite) { isFavorite ->
            if (isFavorite != null) {
                showFavoriteState(isFavorite)
                viewModel.onBackPressed()
            }
        }
        // Navigation requested by the favorites view model is passed on through the issue view
        // model.
        observeWithFragment(favoritesViewModel.navigationTargets) { target ->
            viewModel.navigateTo(target)
        }
        observeWithFragment(favoritesViewModel.errors) { error ->
            val messageRes = if (error is CoreError.Auth) {
                R.string.favorites_not_signed_in_message
            } else {
                R.string.general_error_message
            }
            view.showSnackbarResource(messageRes)
        }
        observeTargetedInAppMessage()
    }
}

/**
 * Fills the hero header for one issue and returns the result of `configure` on the wrapper. The
 * limited-time label is hidden first on every call. It becomes visible again only when `limited`
 * is `true`, an end date exists and `getLimitedLabel` returns non-null, so a stale label never
 * stays visible.
 */
private fun FragmentMagazineIssueDetailBinding.applyHeroDetails(
    textExpandWrapper: ExpandTextViewWrapper,
    title: String,
    description: String?,
    metaData: SpannableString?,
    limited: Boolean?,
    publicationEndDate: Date?,
    onFollowButtonClicked: () -> Unit
): ExpandTextViewWrapper = viewHeader.viewHeroDetails.run {
    viewLimitedTimeLabel.root.setVisible(false)

    tvHeroDetailsTitle.text = title

    tvHeroDetailsCategories.apply {
        isClickable = true
        // `LinkMovementMethod` lets the `ClickableSpan` in `metaData` receive taps on the brand
        // name.
        movementMethod = LinkMovementMethod.getInstance()
        // Resets the style to normal first. Tablets then get a different text appearance and
        // color.
        setTypeface(null, Typeface.NORMAL)
        if (DeviceUtils.isTabletDevice(context)) {
            setTextAppearance(context, R.style.typographyInterfaceBodyTitle)
            setTextColor(ContextCompat.getColor(context, R.color.material_on_background_emphasis_medium))
        }
    }.text = metaData

    tvHeroDetailsDescription.text = description

    // A new listener replaces the previous one, so only the latest issue's callback runs.
    btnFollow.setOnClickListener { onFollowButtonClicked() }

    if (limited == true && publicationEndDate != null) {
        publicationEndDate.getLimitedLabel(
            bindingContext
        )?.let {
            viewLimitedTimeLabel.root.setVisible(true)
            viewLimitedTimeLabel.tvLimitedTimeLabelHint.setText(it)
        }
    }

    // The description is also given to the wrapper, which collapses it with a "more" suffix. The
    // "less" suffix is preceded by three line breaks.
    textExpandWrapper.configure {
        withText(description)
        withSuffixes(
            this@run.getString(R.string.magazine_more),
            "\n\n\n" + this@run.getString(R.string.magazine_less)
        )
        withUnderline(true)
    }
}

/**
 * Loads the cover image, choosing the dark or light brand logo as fallback according to the
 * current theme.
 */
private fun FragmentMagazineIssueDetailBinding.bindHeaderImage(
    headerImage: HeaderImage
) {
    viewHeader.ivCover.loadWithBrandLogoFallback(
        brandName = headerImage.brandName,
        brandLogoUrl = if (bindingContext.isDarkTheme()) headerImage.brandLogoDarkUrl else headerImage.brandLogoLightUrl,
        data = headerImage.headerImageUrl,
        ratio = 0.707f,
    )
}

/**
 * The TOC list and its header are shown together, and only when the state reports articles.
 */
private fun FragmentMagazineIssueDetailBinding.bindTocState(state: IssueDetailUiState) {
    rvIssueToc.isVisible = state.hasArticles
    viewTocSectionTitle.root.setVisible(state.hasArticles)
}

fun FragmentMagazineIssueDetailBinding.showFavoriteActive() {
    viewHeader.viewHeroDetails.setFavoriteButton(
        drawableRes = R.drawable.ic_star_filled,
        stringRes = R.string.remove_favorite
    )
}

fun FragmentMagazineIssueDetailBinding.showFavoriteInactive() {
    viewHeader.viewHeroDetails.setFavoriteButton(
        drawableRes = R.drawable.ic_star,
        stringRes = R.string.save_favorite
    )
}

/**
 * The label is resolved with the button's own context. The icon and text are both replaced, so
 * consecutive calls never mix states.
 */
fun ViewHeroDetailsBinding.setFavoriteButton(@DrawableRes drawableRes: Int, @StringRes stringRes: Int) {
    val context = btnFollow.context
    btnFollow.apply {
        setIconResource(drawableRes)
        text = context.getString(stringRes)
    }
}

/**
 * Builds the clickable meta line under the title, or returns null when there is no issue.
 * `listOfNotNull` drops the "available until" part when there is no end date, leaving brand and
 * publication date. The brand name stays in the list even when blank, because `orEmpty` turns null
 * into an empty string.
 */
private fun createMetaData(
    issue: MagazineIssue?,
    context: Context,
    onClickAction: () -> Unit
): SpannableString? {
    if (issue == null) return null
    val brandName = issue.brandName.orEmpty()
    // `DateTimeUtils.run` brings `formatShortDate` into scope as an extension on the date.
    val publicationDate = DateTimeUtils.run { issue.publicationDate.formatShortDate() }
    val publicationEndDate = issue.publicationEndDate?.let { DateTimeUtils.run { it.formatShortDate() } }

    val stringBuilder = StringUtils.joinArrayWithSeparator(
        context = context,
        strings = listOfNotNull(
            brandName,
            context.getString(R.string.magazine_from, publicationDate),
            publicationEndDate?.let {
                context.getString(R.string.magazine_available_until, publicationEndDate)
            }
        ).toTypedArray()
    )
    // The span starts at index 0 and covers `brandName.length` characters. A five-character brand
    // covers indices 0–4, and an empty brand produces a zero-length span. Clicks call
    // `onClickAction`, and the span draws its text underlined.
    return SpannableString(stringBuilder).apply {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickAction()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            },
            0,
            brandName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
