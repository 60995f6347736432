/*
 * Renders one magazine article screen. The fragment builds two view models from its navigation
 * arguments, observes their flows and turns each emission into view changes through the private
 * binding extensions above the class. The visibility flow chooses, via bindVisibility, between
 * skeleton, article stage, paywall overlay and error snackbar. Ui-state flows drive content
 * visibility, skeleton, refresh spinner and error page. A horizontal row of the brand's issues
 * keeps its scroll position across pause, resume and recreation in issuesScrollState. Favorite
 * toggles go through the favorites view model, whose results feed snackbars and calls back into
 * the article view model.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.magazine.R
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineArticleBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticlePaywallBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewArticleStageBinding
import de.elletec.plus.ui.mobile.magazine.databinding.ViewPaywallGradientBinding
import de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings.bindArticleStage
import de.elletec.plus.ui.mobile.magazine.sections.article.view.content.ArticleContentAdapter
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Archived
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Eligible
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Error
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Loading
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.None
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Paywall
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModel
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModel
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineArticleContent
import de.elletec.plus.functionality.magazine.entities.MagazineArticleImage
import de.elletec.plus.functionality.magazine.entities.MagazineFavoritesType
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.ui.common.adapter.ItemStateManagerImpl
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.R as CommonR
import de.elletec.plus.ui.mobile.common.discover.TeaserRowLayoutManager
import de.elletec.plus.ui.mobile.common.discover.TeaserRowSpacingDecoration
import de.elletec.plus.ui.mobile.common.pageerror.bindPageLoadingError
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTeaserRowAdapter
import de.elletec.plus.ui.mobile.magazine.common.adapter.MagazineTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.toTeaserItems
import de.elletec.plus.ui.mobile.magazine.common.skeleton.SkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.common.skeleton.createSkeletonLayoutController
import de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings.showFavoritedState
import de.elletec.plus.ui.mobile.magazine.sections.article.view.bindings.showUnfavoritedState
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.DisplayUtil
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineArticleViewModelImpl
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.MagazineFavoritesViewModelAssistedFactory
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.pageLoadingErrorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showContentFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showRefreshIndicatorFlow
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.showSkeletonFlow
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * showPaywall and hidePaywall change the gradient and the panel together through these four
 * helpers.
 */
private fun ViewPaywallGradientBinding.showGradient() {
    root.setVisible(true)
}

private fun ViewPaywallGradientBinding.hideGradient() {
    root.setVisible(false)
}

private fun ViewArticlePaywallBinding.showPaywallPanel() {
    root.setVisible(true)
}

private fun ViewArticlePaywallBinding.hidePaywallPanel() {
    root.setVisible(false)
}

/**
 * Called from onViewCreated to wire the content list, the tappable login line in the paywall panel
 * and the swipe-to-refresh callback; refresh runs on every pull, and the fragment passes a lambda
 * that calls refreshAll.
 */
private fun FragmentMagazineArticleBinding.bindContent(
    fragmentViewModel: MagazineArticleViewModel,
    contentAdapter: ArticleContentAdapter,
    linearLayoutManager: LinearLayoutManager,
    refresh: () -> Unit,
) {
    rvContent.apply {
        layoutManager = linearLayoutManager
        adapter = contentAdapter
        // Adds bottom spacing under every content item; addItemDecoration appends, so calling this
        // twice on the same RecyclerView would apply the spacing twice.
        addItemDecoration(
            SimpleSpacingDecoration(
                resources.getDimensionPixelSize(
                    R.dimen.magazine_article_content_spacing
                ),
                SpacingPosition.BOTTOM
            )
        )
    }

    viewPaywall.apply {
        val loginText = getString(R.string.magazine_article_paywall_login)

        // Only the part after "? " is tappable, and tapping it starts the sign-in (onRetry).
        tvAlreadyHasAccount.setClickableText(
            text = loginText,
            action = fragmentViewModel::onRetry,
        )
    }

    // Each pull only calls refresh; the spinner is cleared later by the showRefreshIndicatorFlow
    // observer, not here.
    swipeRefreshLayout.setOnRefreshListener {
        refresh()
    }
}

/**
 * A missing favorite flag counts as not favorited, and any non-null publicationEndDate sets
 * issueLimitedAccess; both go to the favorites view model with the article rrn.
 */
private fun MagazineArticle.handleFollowButtonClick(favoritesViewModel: MagazineFavoritesViewModel) {
    favoritesViewModel.onMagazineFollowButtonClicked(
        rrn = rrn,
        isFavorite = this.favorite ?: false,
        issueLimitedAccess = this.publicationEndDate != null,
    )
}

/**
 * Shows the article stage and hides the skeleton. contentRrn is set before binding, so follow
 * clicks reaching favoritesViewModel refer to this article. Returns the binding so callers can
 * chain showPaywall or hidePaywall.
 */
private fun FragmentMagazineArticleBinding.showArticle(
    article: MagazineArticle,
    hideUpgradeHint: Boolean,
    viewModel: MagazineArticleViewModel,
    favoritesViewModel: MagazineFavoritesViewModel,
): FragmentMagazineArticleBinding {
    favoritesViewModel.contentRrn = article.rrn

    clContent.visibility = View.VISIBLE
    vSkeleton.root.visibility = View.GONE

    // The stage views sit inside the fragment layout, so a stage binding is bound from root on
    // each call instead of being stored.
    ViewArticleStageBinding.bind(root).bindArticleStage(
        article = article,
        hideUpgradeHint = hideUpgradeHint,
        onClickIssue = {
            viewModel.onClickIssue()
        },
        onClickBrand = {
            viewModel.onClickBrand()
        },
        onFollowButtonClicked = { article.handleFollowButtonClick(favoritesViewModel) },
    )

    return this
}

/**
 * The skeleton takes the content's place while loading.
 */
private fun FragmentMagazineArticleBinding.showLoading(): FragmentMagazineArticleBinding {
    clContent.visibility = View.GONE
    vSkeleton.root.visibility = View.VISIBLE
    return this
}

/**
 * Reports the failure as a short snackbar with the exception message and hides both content and
 * skeleton, leaving the page blank behind it.
 */
private fun FragmentMagazineArticleBinding.showError(visibility: Error): FragmentMagazineArticleBinding {
    root.showSnackbar("Error: ${visibility.exception.message}", Snackbar.LENGTH_SHORT)
    clContent.visibility = View.GONE
    vSkeleton.root.visibility = View.GONE
    return this
}

private fun FragmentMagazineArticleBinding.showPaywall() {
    viewGradient.showGradient()
    viewPaywall.showPaywallPanel()
}

private fun FragmentMagazineArticleBinding.hidePaywall() {
    viewGradient.hideGradient()
    viewPaywall.hidePaywallPanel()
}

/**
 * Maps each ArticleVisibility case to a view state. Paywall and Archived both show the article
 * with the upgrade hint and the paywall overlay; Eligible shows it without hint or overlay;
 * Loading shows the skeleton; Error shows the snackbar; None only hides the overlay and leaves
 * content and skeleton as they were. Every branch ends with showPaywall or hidePaywall, so an
 * overlay from an earlier state does not carry over.
 */
private fun FragmentMagazineArticleBinding.bindVisibility(
    visibility: ArticleVisibility,
    viewModel: MagazineArticleViewModel,
    favoritesViewModel: MagazineFavoritesViewModel,
) {
    return when (val uiVisibility = visibility) {
        is Paywall -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = false,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).showPaywall()

        is Loading -> showLoading().hidePaywall()

        is Archived -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = false,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).showPaywall()

        is Eligible -> showArticle(
            uiVisibility.article,
            hideUpgradeHint = true,
            viewModel = viewModel,
            favoritesViewModel = favoritesViewModel,
        ).hidePaywall()

        is None -> hidePaywall()

        is Error -> showError(uiVisibility).hidePaywall()
    }
}

/**
 * Makes the tail of the text tappable. Both spans cover the same range, from two characters past
 * the first '?' to the end.
 */
private fun MaterialTextView.setClickableText(text: String, action: () -> Unit) {
    val spannable = SpannableString(text).apply {
        // The link starts after the question mark and the space following it
        val startIndex = indexOf("?") + 2
        val endIndex = length
        // For a text such as "Already a member? Sign in", '?' is at index 16, so both spans run
        // from 18 to 25 and only "Sign in" is underlined and clickable. Without a '?', indexOf
        // returns -1 and the range starts at index 1.
        setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            0,
        )
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = action()
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    // ClickableSpan receives taps only when the TextView uses a link movement method; without this
    // line the text would be underlined but would not react.
    movementMethod = LinkMovementMethod.getInstance()
    // BufferType.SPANNABLE keeps the spans attached when the text is set.
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Hosts the article screen. Through the two interfaces it also supplies routes for the shown
 * article and ties in-app message handling to content visibility.
 */
@AndroidEntryPoint
class MagazineArticleFragment :
    Hilt_MagazineArticleFragment<FragmentMagazineArticleBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    private lateinit var contentAdapter: ArticleContentAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set from brandNameFlow and read by onBrandClicked; until the first emission it is null and
     * header taps do nothing.
     */
    private var brandId: String? = null
    /**
     * Rrn of the latest article from articleFlow; it becomes null when that flow emits null.
     */
    private var articleId: String? = null

    /**
     * Lazy because resources need an attached fragment; first read when the issues row layout
     * manager is built in onViewCreated.
     */
    private val columnCount: Int by lazy {
        resources.getInteger(CommonR.integer.teaser_row_columns_portrait_element)
    }
    /**
     * Assigned in onViewCreated; onPause and onResume read it, so both depend on a view having
     * been created first.
     */
    private lateinit var issuesRowLayoutManager: TeaserRowLayoutManager
    /**
     * First fully visible issue position, NO_POSITION (-1) until captured. Taken in onPause, saved
     * to and restored from the state bundle, and reapplied on resume, after each issues list and
     * after content submission.
     */
    private var issuesScrollState: Int = RecyclerView.NO_POSITION
    /**
     * Lazy, so the adapter is built only when the first issues list arrives, after the fragment is
     * attached and articleViewModel can be resolved; articleViewModel is passed as its
     * onTrackableTeaserEventListener.
     */
    private val issuesAdapter: MagazineTeaserRowAdapter by lazy {
        MagazineTeaserRowAdapter(
            teaserSetId = "",
            teaserSetPosition = 0,
            teaserRowTitle = getString(R.string.magazine_all_issues),
            fragmentLifecycleOwner = this,
            onTrackableTeaserEventListener = articleViewModel,
            trackableTeaserBuilder = MagazineTrackableTeaserBuilder(),
            itemStateManager = ItemStateManagerImpl(),
        )
    }
    private val args: MagazineArticleFragmentArgs by navArgs()
    /**
     * Created lazily through ArticleViewModelFactory with the rrn argument and a path from brand,
     * issue and title; the path is null whenever title is missing.
     */
    private val articleViewModel: MagazineArticleViewModel by viewModels<MagazineArticleViewModelImpl> {
        ArticleViewModelFactory(
            viewModelFactory,
            args.articleRrn,
            buildArticlePath(
                brand = args.brand,
                issue = args.issue,
                title = args.title,
            ),
        )
    }
    /**
     * A missing articleRrn becomes an empty contentId.
     */
    private val favoritesViewModel: MagazineFavoritesViewModel by viewModels {
        MagazineFavoritesViewModel.Factory(
            assistedFactory = favoritesViewModelFactory,
            contentId = args.articleRrn ?: "",
            favoriteType = MagazineFavoritesType.ARTICLE,
        )
    }

    /**
     * The viewModels factory lambdas read these injected fields, so the view models must not be
     * resolved before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: MagazineArticleViewModelAssistedFactory

    @Inject
    lateinit var favoritesViewModelFactory: MagazineFavoritesViewModelAssistedFactory

    @Inject
    lateinit var displayUtil: DisplayUtil

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Holds the controller built in onViewCreated; each new view replaces it.
     */
    private var skeletonLayoutController: SkeletonLayoutController? = null

    /**
     * Builds the layout binding by inflating the fragment layout.
     */
    override fun createBinding(): FragmentMagazineArticleBinding =
        FragmentMagazineArticleBinding.inflate(layoutInflater)

    /**
     * Registering the view model as an observer forces its creation here. The cast throws
     * ClassCastException if the implementation is not a DefaultLifecycleObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(articleViewModel as DefaultLifecycleObserver)
    }

    /**
     * Pairs with the addObserver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(articleViewModel as DefaultLifecycleObserver)
    }

    override fun onPause() {
        super.onPause()
        // If no issue is fully visible, this stores NO_POSITION.
        issuesScrollState = issuesRowLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    override fun onResume() {
        super.onResume()
        // clearTitle runs on every resume, and the issues row moves back to the position captured
        // in onPause.
        clearTitle()
        issuesRowLayoutManager.scrollToPosition(issuesScrollState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the row position across recreation; onViewCreated reads it back under the same
        // key.
        outState.putInt(ISSUES_ROW_SCROLL_STATE, issuesScrollState)
    }

    /**
     * with(binding) makes the view names below refer to binding fields. The issues layout manager
     * and content adapter are set up before any flow is observed, because the observers call
     * scrollToPosition and submitContent on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Setup issues row
        issuesRowLayoutManager = TeaserRowLayoutManager(columnCount, requireContext())

        // Only the layout manager and spacing go on the row here; its adapter is attached when the
        // first issues list arrives.
        vIssueRow.teaserItems.run {
            layoutManager = issuesRowLayoutManager
            addItemDecoration(TeaserRowSpacingDecoration(context))
        }

        vIssueRow.viewSectionTitle.run {
            title.text = getString(R.string.magazine_all_issues)
            showAll.visibility = View.VISIBLE
            // Tapping the section header opens the brand once brandId is known.
            root.setOnClickListener { onBrandClicked(it) }
        }
        // A restored position replaces the default; a missing key also yields NO_POSITION.
        if (savedInstanceState != null) {
            issuesScrollState = savedInstanceState.getInt(ISSUES_ROW_SCROLL_STATE, RecyclerView.NO_POSITION)
        }

        // Article content
        val articleViewModel = articleViewModel
        // Teaser and image clicks in the content route back to this fragment; the display width is
        // read once per created view.
        contentAdapter = ArticleContentAdapter(
            this@MagazineArticleFragment::onTeaserItemClicked,
            displayUtil.getDisplayWidth(binding.root.context),
            this@MagazineArticleFragment::onClickImage,
        )

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.bindContent(
            fragmentViewModel = articleViewModel,
            contentAdapter = contentAdapter,
            linearLayoutManager = linearLayoutManager,
        ) {
            // Pull-to-refresh ends in refreshAll, as the error page retry does below.
            refreshAll()
        }
        // Navigation requests from the article view model go straight to the navigation handler.
        observeWithFragment(articleViewModel.navigationEvents) {
            navigationHandler.onNavigate(it)
        }

        // Each helper derives its flow from the same ui state, so content, skeleton, spinner and
        // error page all follow one source.
        articleViewModel.uiStateFlow.apply {
            // Show or hide the content
            observeWithFragment(showContentFlow()) { showContent ->
                clContent.isVisible = showContent
            }

            // Show skeleton
            skeletonLayoutController = createSkeletonLayoutController(
                vSkeleton.root,
                showSkeletonFlow(),
            )

            // Show pull to refresh
            observeWithFragment(showRefreshIndicatorFlow()) {
                swipeRefreshLayout.isRefreshing = it
            }

            // Show page load error
            observeWithFragment(pageLoadingErrorFlow()) { error ->
                swipeRefreshLayout.isEnabled = error?.displayContent == null
                // Swipe refresh stays enabled while there is no error or the error carries no
                // displayContent; an error with displayContent disables it. The error page's retry
                // calls refreshAll.
                viewErrorPage.bindPageLoadingError(error) {
                    refreshAll()
                }
            }
        }

        observeWithFragment(articleViewModel.visibilityFlow) {
            // Every visibility emission re-binds the stage and paywall through bindVisibility.
            binding.bindVisibility(it, articleViewModel, favoritesViewModel)
        }

        observeWithFragment(articleViewModel.contentFlow) {
            // Null content is skipped, keeping the list submitted before.
            it?.let { items -> submitContent(items) }
        }

        observeWithFragment(articleViewModel.articleFlow) {
            // articleId follows the article, null included, while the stage favorite state changes
            // only when favorite is non-null.
            articleId = it?.rrn
            it?.favorite?.let(::updateStageVisibility)
        }

        observeWithFragment(articleViewModel.brandIssuesFlow) { snackBarEvents ->
            vIssueRow.root.isVisible = !snackBarEvents.isNullOrEmpty()
            // The row is visible only for a non-empty list. A null list hides it and returns
            // before the adapter is touched; an empty list hides it but is still submitted.
            val newItems = snackBarEvents?.toList()?.toTeaserItems(
                context = this@MagazineArticleFragment.context,
                onTeaserClicked = issuesAdapter::onTeaserClick,
                onTeaserItemClicked = ::onTeaserItemClicked,
            ) ?: return@observeWithFragment

            // Assigning here means the lazy issuesAdapter is created when the first non-null list
            // arrives.
            vIssueRow.teaserItems.adapter = issuesAdapter
            issuesAdapter.submitList(newItems)
            // Reapplies the remembered position after each list, so a recreated screen shows the
            // row where it was.
            issuesRowLayoutManager.scrollToPosition(issuesScrollState)
        }

        observeWithFragment(articleViewModel.brandNameFlow) {
            // Supplies the brand used by header clicks.
            brandId = it
        }

        observeWithFragment(articleViewModel.isFavoriteFlow) {
            // Both this flow and articleFlow's favorite flag update the stage; whichever emits
            // last sets what is shown.
            updateStageVisibility(it)
        }

        // Null means no toggle result and is skipped; each non-null result shows the added or
        // removed snackbar and then calls articleViewModel.onShare.
        observeWithFragment(favoritesViewModel.isSetToFavorite) { isFavorite ->
            if (isFavorite != null) {
                showFavoriteSnackbar(isFavorite)
                articleViewModel.onShare()
            }
        }

        observeWithFragment(favoritesViewModel.navigationTargets) {
            // Targets from the favorites view model are handed to the article view model's
            // onSaveButtonClicked instead of being navigated here.
            articleViewModel.onSaveButtonClicked(it)
        }

        observeWithFragment(favoritesViewModel.errors) {
            // Auth errors get the not-signed-in message; every other error gets the general one.
            val errorMessageStringResource = when (it) {
                is CoreError.Auth -> R.string.favorites_not_signed_in_message
                else -> R.string.general_error_message
            }
            view.showSnackbarResource(errorMessageStringResource)
        }

        observeTargetedInAppMessage()
    }

    // region brazeInAppMessage
    /** Enables handling the display triggering a Braze In-App Message when content became visible */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        articleViewModel.uiStateFlow.showContentFlow()
    // endregion

    // region routeProviding
    /** Observes the routes of the shown article */
    override fun observeRoutes(): Flow<Route> =
        articleViewModel.uiStateFlow.transformLatest { uiState ->
            val article = uiState.article ?: return@transformLatest
            // transformLatest drops work for an older state when a newer one arrives. States
            // without an article emit nothing, and nothing is emitted when magazineIssueRoute
            // returns null.
            AppRouteUtil.magazineIssueRoute(
                brandRrn = article.brandRrn,
                issueRrn = article.issueRrn,
                title = article.title,
            )?.let { emit(it) }
        }
    // endregion

    // region actions
    private fun onTeaserItemClicked(teaser: TeaserItem) {
        // Each teaser kind maps to the matching mobile magazine target, using the teaser's rrn.
        when (teaser) {
            is TeaserItem.Article -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Article(teaser.rrn))
            is TeaserItem.Issue -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Issue(teaser.rrn))
            is TeaserItem.Brand -> navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Brand(teaser.rrn))
        }
    }

    private fun onClickImage(image: MagazineArticleImage) {
        // Only the image's url, caption and credit are passed on.
        articleViewModel.onClickImage(image.url, image.caption, image.credit)
    }

    private fun onBrandClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Until a brand is known the click is ignored.
        val brandId = brandId ?: return
        navigationHandler.onNavigate(NavigationTarget.Mobile.Magazine.Brand(brandId))
    }

    private fun showFavoriteSnackbar(isFavorite: Boolean) {
        // True shows the added message, false the removed one.
        binding.root.showSnackbarResource(
            if (isFavorite) {
                R.string.added_to_favorites
            } else {
                R.string.removed_from_favorites
            },
        )
    }

    /**
     * Submits article content, then smooth-scrolls the issues row to the saved position when it is
     * above 0; both 0 and NO_POSITION are skipped.
     */
    private fun submitContent(articleContent: List<MagazineArticleContent>) {
        contentAdapter.submitList(articleContent)
        if (issuesScrollState > 0) {
            binding.vIssueRow.teaserItems.smoothScrollToPosition(issuesScrollState)
        }
    }

    /**
     * Builds brand/issue/title only when title is present. A null brand or issue is written as the
     * text null: brand null, issue "12", title "x" gives "null/12/x".
     */
    private fun buildArticlePath(
        brand: String?,
        issue: String?,
        title: String?,
    ): String? = if (title != null) {
        "$brand/$issue/$title"
    } else {
        null
    }

    /**
     * Binds the stage views from root on each call and switches between the favorited and
     * unfavorited look.
     */
    private fun updateStageVisibility(isFavorite: Boolean) {
        val stageBinding = ViewArticleStageBinding.bind(binding.root)
        if (isFavorite) {
            stageBinding.showFavoritedState()
        } else {
            stageBinding.showUnfavoritedState()
        }
    }

    /**
     * Refresh action shared by pull-to-refresh and the error page retry; it calls onBack and then
     * onShare on the article view model.
     */
    private fun refreshAll() {
        articleViewModel.onBack()
        articleViewModel.onShare()
    }
    // endregion

    private companion object {
        /**
         * Bundle key for issuesScrollState; saving and restoring must use the same string.
         */
        const val ISSUES_ROW_SCROLL_STATE = "ISSUES_ROW_SCROLL_STATE"
    }
}
