/*
 * Shows a music discover page in one RecyclerView, fed by a concat adapter that chains skeleton
 * placeholders, an empty placeholder adapter and the real teaser rows. The view model is built
 * lazily through a factory that injects first, then passes the fragment arguments and a default
 * page id. After the view is created, setupUi wires the list, lazy paging and pull-to-refresh.
 * setupObserver then maps each ui state to the list's visibility, the fullscreen error view and
 * the adapter contents, and forwards navigation, snackbar, scroll-to-top and dialog events.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.ui.common.adapter.BindableItemAdapter
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.getString
import de.elletec.plus.ui.common.extensions.reindexTeaserRows
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModelAssistedFactory
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModelFactoryCreator
import de.elletec.plus.ui.common.music.extensions.addAddArtistWidgets
import de.elletec.plus.ui.common.music.extensions.flagSubtitledRows
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.common.recyclerview.LazyLoadingOnScrollListener
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.component.DeezerCooperationDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ViewSkeletonHerobannerListenItemBinding
import de.elletec.plus.ui.mobile.common.extensions.attachScrollDirectionEnforcer
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselBindableRowItem
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonHeroCarouselListItemAdapter
import de.elletec.plus.ui.mobile.common.skeleton.SkeletonTeaserRowAdapter
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter
import de.elletec.plus.ui.mobile.music.discover.databinding.FragmentMusicDiscoverBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Displays the music discover page as a list of teaser rows.
 */
@AndroidEntryPoint
class MusicDiscoverFragment :
    Hilt_MusicDiscoverFragment<FragmentMusicDiscoverBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Created once per fragment instance and read only by createViewModelFactory.
     */
    private val viewModelFactoryCreator: MusicDiscoverViewModelFactoryCreator =
        MusicDiscoverViewModelFactoryCreator()

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    @Inject
    lateinit var assistedFactory: MusicDiscoverViewModelAssistedFactory

    /**
     * Emits true for every Authorized.Content state and false for every other state, one value per
     * ui state with repeats included, as the enabled flag for targeted in-app message handling.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiState.transform { emit(it is MusicDiscoverUiState.Authorized.Content) }

    /**
     * Routes are derived from the view model's universal link through AppRouteUtil.
     */
    override fun observeRoutes(): Flow<Route> = AppRouteUtil.universalLinkRouteFlow(viewModel.universalLink)

    /**
     * The delegate calls createViewModelFactory only on the first read of viewModel; in this class
     * that first read is the addObserver call in onCreate.
     */
    private val viewModel: MusicDiscoverViewModel by
        viewModels(factoryProducer = ::createViewModelFactory)

    /**
     * Holds the single skeleton hero carousel row submitted in the Initial state, and is emptied
     * by the Content and Empty states.
     */
    @Inject
    lateinit var skeletonHeroCarouselRowAdapter: BindableItemAdapter

    private val skeletonTeaserRowAdapter: SkeletonTeaserRowAdapter = SkeletonTeaserRowAdapter()
    /**
     * Lazy because it reads the injected lateinit adapter; building it at field initialisation
     * would read that field before injection and throw.
     */
    private val skeletonConcatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(skeletonHeroCarouselRowAdapter, skeletonTeaserRowAdapter)
    }

    /**
     * Lazy because it passes viewModel, whose first read must happen no earlier than onCreate; the
     * item click's second argument is ignored.
     */
    private val rowListAdapter: MusicDiscoverRowListAdapter by lazy {
        MusicDiscoverRowListAdapter(
            onTrackableTeaserEventListener = viewModel,
            onItemClick = { widget, _ -> viewModel.onTeaserItemClicked(widget) },
            onTitleClick = { row -> viewModel.onRowTitleClick(row) }
        )
    }

    private val placeholderAdapter: EmptyPlaceholderItemAdapter by lazy {
        EmptyPlaceholderItemAdapter()
    }

    /**
     * Order matters: skeletons come first, then the placeholder, then the real rows. Each state
     * fills either the skeleton adapters or rowListAdapter and clears the other, so position 0 is
     * the first visible item whichever group is filled.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(skeletonConcatAdapter, placeholderAdapter, rowListAdapter)
    }

    /**
     * Holds whether the last connectivity value was offline; it starts false so the first online
     * value does not trigger a refresh.
     */
    private var wasOffline: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so the view model follows the fragment
        // lifecycle rather than the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupUi runs first so the adapter and listeners are attached before observed states
        // submit lists.
        setupUi()
        setupObserver()
        observeNetworkConnectionState()
    }

    override fun createBinding(): FragmentMusicDiscoverBinding {
        return FragmentMusicDiscoverBinding.inflate(layoutInflater)
    }

    private fun hideErrorView() {
        binding.errorFullscreenView.hide()
    }

    // Refreshes the content once the connection comes back after being offline.
    private fun observeNetworkConnectionState() {
        // Trace: false sets wasOffline to true; a following true refreshes and resets it to false;
        // a further true does nothing, because wasOffline is now false.
        observeWithFragment(viewModel.connectivityState) { isOnline ->
            if (isOnline && wasOffline) {
                viewModel.refreshMusicDiscoveryPageData()
            }
            wasOffline = !isOnline
        }
    }

    /**
     * Invoked by the viewModels delegate, so the arguments it reads are the fragment's arguments
     * at the first read of viewModel.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // inject() runs before assistedFactory is read, because reading a lateinit field
        // before it is set throws.
        inject()
        // The page id resource is the fallback when the arguments give none; this is the mobile
        // screen, not the TV one.
        return viewModelFactoryCreator.createFactory(
            assistedFactory = assistedFactory,
            arguments = arguments,
            defaultUniversalLinkValue = getString(de.elletec.plus.ui.mobile.music.discover.R.string.music_page_default_id),
            isTvDevice = false
        )
    }

    private fun setupObserver() {
        observeWithFragment(viewModel.uiState) { uiState ->
            binding.swipeRefreshLayout.isEnabled = uiState !is MusicDiscoverUiState.Initial
            when (uiState) {
                MusicDiscoverUiState.Initial -> {
                    // Show skeleton placeholders while nothing is loaded yet.
                    binding.rvTeaserRows.isVisible = true
                    // Layout stays suppressed while skeletons show; only the Content and Empty
                    // branches call suppressLayout(false).
                    binding.rvTeaserRows.suppressLayout(true)
                    // A new skeleton row adapter is built each time an Initial state arrives; its
                    // item binding inflates with attachToParent set to true.
                    val skeletonHeroCarouselRow =
                        SkeletonHeroCarouselListItemAdapter(
                            viewBindingFactory = { inflater: LayoutInflater, parent: ViewGroup? ->
                                ViewSkeletonHerobannerListenItemBinding.inflate(inflater, parent, true)
                            },
                            bindViewHolderDelegate = { view: View ->
                                ViewSkeletonHerobannerListenItemBinding.bind(view)
                            }
                        )
                    skeletonHeroCarouselRowAdapter
                        .submitList(
                            listOf(
                                SkeletonHeroCarouselBindableRowItem(
                                    skeletonHeroCarouselRow,
                                    false
                                )
                            )
                        )
                    skeletonTeaserRowAdapter
                        .submitList(SkeletonTeaserRowAdapter.createSkeletonRows(binding.bindingContext))
                    // Clearing the real rows leaves only skeleton items in the concat adapter.
                    rowListAdapter
                        .submitList(listOf())
                }

                is MusicDiscoverUiState.DeezerUnauthorized,
                is MusicDiscoverUiState.Authorized.Error,
                is MusicDiscoverUiState.Authorized.RetryFailed -> {
                    // On Deezer authorization pending
                    // and Error state deliver error message
                    binding.rvTeaserRows.isVisible = false
                    // These three states hide the list and show the fullscreen error with the page
                    // load title and subtitle.
                    showError(
                        title = binding.getString(
                            de.elletec.plus.ui.mobile.music.discover.R.string.error_page_load_title
                        ),
                        subTitle = binding.getString(
                            de.elletec.plus.ui.mobile.music.discover.R.string.error_page_load_subtitle
                        )
                    )
                }

                is MusicDiscoverUiState.Authorized.Offline -> {
                    // Shows the same texts as the error states but leaves the list visibility as
                    // the previous state set it.
                    showError(
                        title = binding.getString(
                            de.elletec.plus.ui.mobile.music.discover.R.string.error_page_load_title
                        ),
                        subTitle = binding.getString(
                            de.elletec.plus.ui.mobile.music.discover.R.string.error_page_load_subtitle
                        )
                    )
                }

                is MusicDiscoverUiState.Authorized.Content -> {
                    // Content is the only state that hides the error view; the refresh spinner
                    // follows the state's isRefreshing flag.
                    hideErrorView()
                    binding.swipeRefreshLayout.isRefreshing = uiState.isRefreshing

                    binding.rvTeaserRows.isVisible = true
                    binding.rvTeaserRows.suppressLayout(false)

                    // Emptying both skeleton adapters puts the first content row at position 0 of
                    // the concat adapter.
                    skeletonHeroCarouselRowAdapter.submitList(emptyList())
                    skeletonTeaserRowAdapter.submitList(emptyList())
                    // The rows pass through the three extensions in this order: reindexTeaserRows,
                    // then flagSubtitledRows, then addAddArtistWidgets.
                    rowListAdapter.submitList(
                        uiState.data.reindexTeaserRows().flagSubtitledRows().addAddArtistWidgets(requireContext())
                    )
                }

                is MusicDiscoverUiState.Authorized.Empty -> {
                    // Empty hides the list, shows a title-only error, clears all three list
                    // adapters and lifts the layout suppression left by Initial.
                    binding.rvTeaserRows.isVisible = false
                    showError(
                        title = binding.getString(
                            de.elletec.plus.ui.mobile.music.discover.R.string
                                .view_error_page_loading_problems_title
                        ),
                        subTitle = null
                    )
                    binding.rvTeaserRows.suppressLayout(false)
                    skeletonHeroCarouselRowAdapter.submitList(emptyList())
                    skeletonTeaserRowAdapter.submitList(emptyList())
                    rowListAdapter.submitList(listOf())
                }
            }
        }

        observeWithFragment(viewModel.navigationEvents) { navigationTarget ->
            navigationHandler.onNavigate(navigationTarget)
        }

        // Each refresh event shows a snackbar with the string for the event's resource id.
        observeWithFragment(viewModel.refreshEvents) { message ->
            binding.root.showSnackbar(binding.getString(message.resourceId))
        }

        observeWithFragment(viewModel.discoverTabSelected) {
            // The emitted value is ignored; every emission scrolls smoothly to position 0.
            binding.rvTeaserRows.smoothScrollToPosition(0)
        }

        // Each emission replaces the compose content with the new flag.
        observeWithFragment(viewModel.deezerLogoVisible) { showDeezerDialog ->
            createDeezerDialog(showDeezerDialog = showDeezerDialog)
        }

        observeTargetedInAppMessage()
    }

    private fun setupUi() {
        // The page title is observed only when arguments exist; otherwise this method never sets
        // the action bar title.
        if (arguments != null) {
            observeWithFragment(viewModel.musicDiscoverPageTitle) { title ->
                setActionBarTitle(title)
            }
        }

        binding.rvTeaserRows.addItemDecoration(MusicDiscoverItemDecoration(requireContext()))
        binding.rvTeaserRows.adapter = concatAdapter
        binding.rvTeaserRows.attachScrollDirectionEnforcer()
        // The item count is read through a lambda on every check, so it is the current total of
        // all three concatenated adapters, skeleton items included.
        binding.rvTeaserRows.addOnScrollListener(
            LazyLoadingOnScrollListener(
                { concatAdapter.itemCount },
                1,
                false,
                { viewModel.loadNextPage() }
            )
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshMusicDiscoveryPageData()
            // The spinner is turned off at once; a later Content state sets it again from its
            // isRefreshing flag.
            binding.swipeRefreshLayout.isRefreshing = false
            onContentRefreshed()
        }
    }

    /**
     * The primary button always retries. The secondary back button appears only when the nav
     * controller has a previous back stack entry; otherwise it is passed as null.
     */
    private fun showError(title: String?, subTitle: String?) {
        binding.errorFullscreenView.showContent(
            title = title,
            subTitle = subTitle,
            image = de.elletec.plus.ui.mobile.music.discover.R.drawable.im_generic_illustration_empty_state,
            btnPrimary = binding.getString(
                de.elletec.plus.ui.mobile.music.discover.R.string.error_page_load_btn
            ) to ::retry,
            btnSecondary = if (findNavController().previousBackStackEntry != null) {
                binding.getString(
                    de.elletec.plus.ui.mobile.music.discover.R
                        .string
                        .music_artist_playlist_album_empty_back
                ) to ::navigateBack
            } else {
                null
            }
        )
    }

    // Leaves a breadcrumb for each pull-to-refresh, like BaseFragment does for lifecycle events.
    private fun onContentRefreshed() {
        // The breadcrumb text contains the runtime class of this fragment.
        logger.leaveBreadcrumb("fragment content refreshed: ${this.javaClass}")
    }

    /**
     * Requests the same refresh as pull-to-refresh, but leaves no breadcrumb.
     */
    private fun retry() {
        viewModel.refreshMusicDiscoveryPageData()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun createDeezerDialog(showDeezerDialog: Boolean) {
        val composeView: ComposeView = binding.cvDeezerInfoDialog

        // Disposes the composition when the view tree lifecycle is destroyed, so repeated
        // setContent calls do not outlive the view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            RtlTheme{
                // When the flag is false, the theme wraps no content and nothing is shown; the
                // close button hands control to disableDeezerLogo on the view model.
                if (showDeezerDialog) {
                    DeezerCooperationDialog(
                        headline = stringResource(
                            id = de.elletec.plus.ui.mobile.common.R.string.deezer_cooperation_dialog_headline
                        ),
                        text = stringResource(
                            id = de.elletec.plus.ui.mobile.common.R
                                .string
                                .deezer_cooperation_dialog_copy_text
                        ),
                        buttonText = stringResource(id = de.elletec.plus.ui.mobile.common.R.string.close),
                        onClick = { viewModel.disableDeezerLogo() }
                    )
                }
            }
        }
    }
}
