/*
 * Shows a music artist details screen: a hero header with the image, name and play, shuffle and
 * save buttons, a top-tracks list, teaser rows and a logo row that can open an info dialog. Data
 * flows from view model flows through observeWithFragment into the view binding and the two list
 * adapters. User actions go back as view model calls, and navigation targets come back as flows.
 * The top-tracks RecyclerView is switched between a skeleton adapter and the real adapter
 * according to the skeleton flow, and the skeleton views are tracked in the shared disposables
 * list. onViewCreated must create the adapters before the UI setup and the observers use them.
 */
package de.elletec.plus.ui.mobile.music.artistdetails

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.createTitleScrollListener
import de.elletec.plus.ui.common.extensions.reindexTeaserRows
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.extensions.showSkeleton
import de.elletec.plus.ui.common.extensions.withLocalizedMediaType
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.artistdetails.MusicArtistDetailsUiState
import de.elletec.plus.ui.common.music.artistdetails.MusicArtistDetailsViewModel
import de.elletec.plus.ui.common.music.artistdetails.MusicArtistDetailsViewModelAssistedFactory
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.component.DeezerLogoRow
import de.elletec.plus.ui.mobile.common.compose.component.DialogButtonData
import de.elletec.plus.ui.mobile.common.compose.component.InfoDialog
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ArtistAlbumPlaylistEmptyStateBinding
import de.elletec.plus.ui.mobile.common.extensions.setOnScrollChangeListeners
import de.elletec.plus.ui.mobile.common.recycler.music.MusicRowListItemDecoration
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.music.artistdetails.databinding.FragmentMusicArtistDetailsBinding
import de.elletec.plus.ui.mobile.music.common.MusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.common.SkeletonMusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.common.discover.adapter.MusicDiscoverRowListAdapter
import de.elletec.plus.ui.mobile.music.common.utils.updateFavoriteButton
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Fragment that displays the music artist details page.
 *
 * This fragment provides a user interface for viewing detailed information about a music artist,
 * including their top tracks and teaser rows:
 *
 * 1. **Separation of Concerns**: The fragment delegates data management to [MusicArtistDetailsViewModel]
 *    and focuses on UI representation and event handling.
 *
 * 2. **Reactive UI**: Observes flows of the view model to update the UI:
 *    - Hero section with artist image and name
 *    - Favorite status and buttons
 *    - Top tracks with "show all" functionality
 *    - Teaser rows
 *
 * 3. **Recycler Views**: Uses specialized adapters for different content types:
 * - [MusicTracksListAdapter] for displaying track items
 * - [MusicDiscoverRowListAdapter] for teaser rows
 *
 * 4. **Skeletons**: Shows skeleton placeholders while loading.
 *
 * 5. **Play Action Handling**: Provides buttons for playing artist content or saving the artist.
 */
@AndroidEntryPoint
class MusicArtistDetailsFragment :
    Hilt_MusicArtistDetailsFragment<FragmentMusicArtistDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {
    /**
     * Read inside the viewModels factory producer. The view model delegate is lazy and is first
     * touched after Hilt has injected the fragment.
     */
    @Inject
    lateinit var viewModelAssistedFactory: MusicArtistDetailsViewModelAssistedFactory

    /**
     * Implements the property required by the targeted in-app message interface. The fragment
     * itself never calls it.
     */
    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Provides the artist id for the view model factory and for observeRoutes, and the initial
     * favorite flag for the view model.
     */
    private val navArgs: MusicArtistDetailsFragmentArgs by navArgs()

    /**
     * View model created with the custom [MusicArtistDetailsViewModel.Factory], which receives
     * the assisted factory and the navigation arguments.
     */
    override val viewModel: MusicArtistDetailsViewModel by viewModels(
        factoryProducer = {
            MusicArtistDetailsViewModel.Factory(
                viewModelAssistedFactory,
                navArgs.artistId,
                navArgs.isFavorite,
                false,
            )
        },
    )

    /**
     * Adapter for displaying the artist's tracks in a recycler view.
     */
    private lateinit var musicTracksListAdapter: MusicTracksListAdapter

    /**
     * Adapter for displaying the teaser rows.
     */
    private lateinit var musicArtistTeaserAdapter: MusicDiscoverRowListAdapter

    /**
     * Returns a lazily initialized adapter that shows skeletal placeholders
     * for top tracks while loading.
     */
    private val skeletonAdapter: SkeletonMusicTracksListAdapter by lazy {
        // Kept for the fragment's lifetime, so its placeholder list is submitted once and reused
        // each time skeletons are shown again.
        SkeletonMusicTracksListAdapter()
    }

    /**
     *  Creates the binding for this fragment.
     *
     *  @return A new [FragmentMusicArtistDetailsBinding] instance.
     */
    override fun createBinding() = FragmentMusicArtistDetailsBinding.inflate(layoutInflater)

    /**
     * Shows the Deezer cooperation info dialog when [showDeezerDialog] is true.
     */
    private fun createDeezerDialog(showDeezerDialog: Boolean) {
        // Runs on every deezerLogoVisible emission, and setContent replaces the composition each
        // time. When the flag is false, the RtlTheme renders nothing and any dialog shown before
        // disappears.
        binding.cvDeezerInfoDialog.apply {
            // Ties disposal of the composition to the view tree lifecycle, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                RtlTheme{
                    if (showDeezerDialog) {
                        // The close button and dismissing the dialog both call disableDeezerLogo,
                        // so both ways of closing take the same path through the view model.
                        InfoDialog(
                            title = stringResource(R.string.deezer_cooperation_dialog_headline),
                            text = stringResource(R.string.deezer_cooperation_dialog_copy_text),
                            primaryActionData = DialogButtonData(stringResource(R.string.close)) { viewModel.disableDeezerLogo() },
                            onCloseDialog = { viewModel.disableDeezerLogo() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Initialize all adapters.
     */
    private fun initAdapter() {
        // Initialize the tracks adapter
        musicTracksListAdapter =
            MusicTracksListAdapter(
                onTrackClick = { _, trackId -> onTrackClicked(trackId) },
                onSettingsClick = { track -> onTrackSettingsSelected(track) },
                trackViewType = 1,
            )

        // Initialize teaser row adapter
        musicArtistTeaserAdapter =
            MusicDiscoverRowListAdapter(
                onTrackableTeaserEventListener = viewModel,
                onItemClick = { rowTeaserWidget, _ ->
                    viewModel.onTeaserItemClicked(rowTeaserWidget)
                },
                onTitleClick = { row ->
                    viewModel.onTeaserRowSelected(row)
                },
            )
    }

    /**
     * Handles click events for tracks within the Artist's track list
     */
    private fun onTrackClicked(trackId: String) {
        // Only the id is passed on; the first argument of the adapter's click callback is dropped
        // in initAdapter.
        viewModel.onTrackSelectedById(trackId)
    }

    private fun onTrackSettingsSelected(track: Track) {
        // The view model builds the context menu parameters and hands them back through the
        // callback. The fragment only turns them into a navigation target.
        viewModel.onTrackContextClick(track) { contextMenuParams ->
            navigationHandler.onNavigate(NavigationTarget.Mobile.MusicContextMenu(contextMenuParams))
        }
    }

    /**
     * Sets up observers for the flows of the ViewModel.
     * Handles UI updates based on state changes.
     */
    private fun setObservers() =
        with(binding) {
            // Registers the base class observers before this screen's own observers.
            super.setCommonObservers()

            // A true emission puts the skeleton adapter in place; a false one restores the real
            // track adapter.
            observeWithFragment(viewModel.showSkeleton) { showSkeleton ->
                updateSkeletons(showSkeleton)
            }

            // The refresh spinner is shown only when tracks are already listed. For example, an
            // initial load with an empty list relies on the skeletons instead of the spinner.
            observeWithFragment(viewModel.isRefreshing) { isRefreshing ->
                val isPullToRefreshVisible = isRefreshing && musicTracksListAdapter.currentList.isNotEmpty()
                srlMusicArtistDetails.isRefreshing = isPullToRefreshVisible
            }

            // One of two observers on permissions. This one leaves the page for the music tab of
            // the discovery page when viewing is not allowed.
            observeWithFragment(viewModel.permissions) { checkPermission ->
                if (!checkPermission.canView) {
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.DiscoveryPage(
                            selectedTab = NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.MUSIC,
                        ),
                    )
                }
            }

            // The second permissions observer passes the stream flag to the track adapter and
            // shows the upgrade label exactly when streaming is not allowed.
            observeWithFragment(viewModel.permissions) { permissions ->
                val canStream = permissions.canStream
                musicTracksListAdapter.setCanStreamMusic(canStream)
                viewMusicArtistDetailsHero.labelUpgradeBinding.root.setVisible(!canStream)
            }

            // The flag is passed to createDeezerDialog, which recomposes the dialog host on each
            // emission.
            observeWithFragment(viewModel.deezerLogoVisible) { showDeezerDialog ->
                createDeezerDialog(showDeezerDialog)
            }


            // A loaded artist makes the content visible and hides the empty state, which undoes
            // what the error observer does.
            observeWithFragment(viewModel.artistLoadingState) { artist ->
                srlMusicArtistDetails.isVisible = true
                viewEmptyState.groupEmptyState.isVisible = false

                viewMusicArtistDetailsHero.tvArtistTitle.text = artist.name
                viewMusicArtistDetailsHero.ivArtistImage.load(artist.pictures?.medium)
            }

            // Null errors change nothing. Content comes back only through a new artist emission or
            // through the retry button.
            observeWithFragment(viewModel.errorState) { mediaError ->
                if (mediaError != null) {
                    srlMusicArtistDetails.isVisible = false
                    viewEmptyState.groupEmptyState.isVisible = true
                }
            }

            // Whether the button currently shows text and an icon is read from the view itself,
            // not stored, and passed along with the favorite flag.
            observeWithFragment(viewModel.favoriteButtonState) { isFavorite ->
                viewMusicArtistDetailsHero.btnSave.updateFavoriteButton(
                    isFavorite,
                    viewMusicArtistDetailsHero.btnSave.text.isNotEmpty(),
                    viewMusicArtistDetailsHero.btnSave.icon != null,
                )
            }

            // The emitted value is ignored, and each emission shows the generic error snackbar.
            // When the fragment has no view, the call is skipped through the safe call.
            observeWithFragment(viewModel.submitStateFlow) {
                view?.showSnackbarResource(
                    R.string.general_error_message,
                )
            }

            // Null and empty lists both hide the top-tracks group; see updateTopTracks.
            observeWithFragment(viewModel.displayedTopTracks) { tracks ->
                updateTopTracks(tracks)
            }

            // A null value hides the button; true and false choose between the show less and show
            // all labels.
            observeWithFragment(viewModel.showAllTracksFlow) { showAllTopTracks ->
                updateShowAllButton(showAllTopTracks)
            }

            // Media types are localized first and the rows are reindexed afterwards, so the
            // adapter receives the list already in its final order.
            observeWithFragment(viewModel.teaserRows) { podcastTeaserItems ->
                musicArtistTeaserAdapter.submitList(
                    podcastTeaserItems
                        .withLocalizedMediaType(requireContext())
                        .reindexTeaserRows(),
                )
            }

            // Navigation targets and navigation events are both forwarded unchanged to the same
            // navigation handler.
            observeWithFragment(viewModel.navigationTargets) { navigationHandler.onNavigate(it) }

            observeWithFragment(viewModel.navigationEvents) { navigationHandler.onNavigate(it) }

            // Emits the artist after a favorite change; the snackbar reflects its new isFavorite
            // value.
            observeWithFragment(viewModel.favoriteLoadingState) { artist: Artist ->
                handleFavoriteChangedSuccess(artist)
            }

            // Disables the save button while a favorite change is pending, so repeated taps can't
            // start overlapping toggles.
            observeWithFragment(viewModel.favoriteActionPending) { isPending ->
                viewMusicArtistDetailsHero.btnSave.isEnabled = !isPending
            }

            // Play and shuffle are enabled together, and only while the view model reports that
            // top tracks exist.
            observeWithFragment(viewModel.hasTopTracks) { playbackEntry ->
                viewMusicArtistDetailsHero.btnPlayShuffled.isEnabled = playbackEntry
                viewMusicArtistDetailsHero.btnPlay.isEnabled = playbackEntry
            }

            // The icon is replaced only when the button already has one, so a button shown without
            // an icon stays text-only.
            observeWithFragment(viewModel.playButtonState) { state ->
                val button = viewMusicArtistDetailsHero.btnPlay
                button.icon?.let { button.icon = ContextCompat.getDrawable(requireContext(), state.iconId) }
                button.text = getString(state.textId)
            }

            // When offline, pull-to-refresh is disabled and the track adapter is told the
            // connection state.
            observeWithFragment(viewModel.connectedState) { isConnected ->
                srlMusicArtistDetails.isEnabled = isConnected
                musicTracksListAdapter.setConnected(isConnected)
            }

            // Starts in-app message observation, which the interface gates with
            // observeHandlingEnabled.
            observeTargetedInAppMessage()
        }

    /**
     * Emits one boolean per UI state, true only while the state is Content. Messages are therefore
     * handled only once content is shown.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.uiState.transform { emit(it is MusicArtistDetailsUiState.Content) }

    /**
     * The route flow is keyed by the artist id from the navigation arguments.
     */
    override fun observeRoutes(): Flow<Route> =
        AppRouteUtil
            .musicArtistRouteFlow(artistDetailId = navArgs.artistId)

    private fun initListeners() =
        with(ArtistAlbumPlaylistEmptyStateBinding.bind(binding.root)) {
            btnRetry.setOnClickListener {
                // Retry starts a refresh and hides the empty state at once. The swipe layout stays
                // hidden until the artist observer makes it visible again.
                viewModel.onRefresh()
                groupEmptyState.isVisible = false
            }
            btnBackPreviousPage.setOnClickListener {
                navigationHandler.onNavigate(NavigationTarget.Back)
            }
        }

    /**
     * Shows skeleton placeholders for the hero section and the top tracks while loading.
     */
    private fun showSkeletons() =
        with(binding) {
            // Skeletons are added only while disposables is empty, so a repeated true emission
            // does not stack a second set onto the same views.
            if (disposables.isEmpty()) {
                with(viewMusicArtistDetailsHero) {
                    disposables.add(ivArtistImage.showSkeleton())
                    disposables.add(tvArtistTitle.showSkeleton())
                    disposables.add(btnPlay.showSkeleton())
                    disposables.add(btnPlayShuffled.showSkeleton())
                    disposables.add(btnSave.showSkeleton())
                    disposables.add(labelUpgradeBinding.root.showSkeleton())
                }
                disposables.add(btnShowAll.showSkeleton())
                disposables.add(tvTopTracksTitle.showSkeleton())
            }

            // The adapter is swapped only when it is null or the real adapter. If the skeleton
            // adapter is already attached, nothing changes.
            when (rvTopTracks.adapter) {
                null -> rvTopTracks.adapter = skeletonAdapter
                musicTracksListAdapter -> rvTopTracks.adapter = skeletonAdapter
            }

            // The group must be visible for the placeholder rows to show, even though no real
            // tracks have arrived yet.
            setTopTracksVisible(true)

            // The placeholder list is submitted once; later calls find itemCount above zero and
            // reuse it.
            if (skeletonAdapter.itemCount == 0) {
                skeletonAdapter.submitList(SkeletonMusicTracksListAdapter.createSkeletonTracks())
            }
        }

    /**
     *  Configures the UI layout, sets up click listeners, and defines RecyclerView appearances.
     */
    private fun setupUi(): ComposeView =
        with(binding) {
            with(viewMusicArtistDetailsHero) {
                // The plain play and shuffled play buttons call the same view model method, which
                // differs only by the isShuffled flag.
                btnPlay.setOnClickListener { viewModel.startPlayback() }
                btnPlayShuffled.setOnClickListener { viewModel.startPlayback(isShuffled = true) }

                // Favorite toggling goes through the view model. The result comes back through
                // favoriteLoadingState and favoriteButtonState.
                btnSave.setOnClickListener { viewModel.onArtistFavoritesSelected() }
            }

            // Pull-to-refresh and the retry button both call the same onRefresh method.
            srlMusicArtistDetails.setOnRefreshListener {
                viewModel.onRefresh()
            }
            // Only toggles state in the view model. The label and icon change when
            // showAllTracksFlow emits again.
            btnShowAll.setOnClickListener {
                viewModel.toggleDisplayAllTracks()
            }

            // Only the layout manager is set here; the top-tracks adapter is attached later by the
            // skeleton logic.
            rvTopTracks.layoutManager = LinearLayoutManager(requireContext())

            rvTeaserRows.apply {
                adapter = musicArtistTeaserAdapter
                layoutManager = LinearLayoutManager(context)
                // The decoration is added once per view, because setupUi runs once from
                // onViewCreated.
                addItemDecoration(MusicRowListItemDecoration(context))
            }

            // Attaches a scroll listener built from the hero title view to the nested scroll view.
            nsvMusicArtistDetails.setOnScrollChangeListeners(
                createTitleScrollListener(viewMusicArtistDetailsHero.tvArtistTitle),
            )

            // Tapping the logo row calls enableDeezerLogo. The dialog then appears through the
            // deezerLogoVisible observer, not directly from here.
            cvDeezerLogo.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    RtlTheme{
                        DeezerLogoRow(
                            onItemClick = { viewModel.enableDeezerLogo() },
                        )
                    }
                }
            }
        }

    /**
     * Sets the visibility of the top tracks section.
     *
     * @param isVisible Whether the top tracks section should be visible.
     */
    private fun setTopTracksVisible(isVisible: Boolean) {
        // Top-tracks visibility is controlled only through this group, which the skeleton and
        // track updates both call.
        binding.groupTopTracks.isVisible = isVisible
    }

    /**
     * Updates the "Show all" button state for top tracks.
     */
    private fun updateShowAllButton(showAll: Boolean?) {
        // The Boolean has three states: null hides the button, true shows the show less label with
        // an up chevron, and false shows the show all label with a down chevron.
        binding.btnShowAll.apply {
            isVisible = showAll != null
            text =
                requireContext().getString(
                    if (showAll == true) {
                        // Fully qualified because the imported R belongs to the common module, and
                        // these resources are in this feature's module.
                        de.elletec.plus.ui.mobile.music.artistdetails.R.string.music_artist_top_tracks_show_less
                    } else {
                        de.elletec.plus.ui.mobile.music.artistdetails.R.string.music_artist_top_tracks_show_all
                    },
                )
            setIconResource(
                if (showAll == true) {
                    de.elletec.plus.ui.mobile.music.artistdetails.R.drawable.ic_chevron_up
                } else {
                    de.elletec.plus.ui.mobile.music.artistdetails.R.drawable.ic_chevron_down
                },
            )
        }
    }

    /**
     * Toggles visibility of the loading skeleton and adjusts top-track adapter accordingly.
     */
    private fun updateSkeletons(show: Boolean) {
        // A true value shows the skeletons and returns early; the code below runs only when
        // loading has ended.
        if (show) {
            showSkeletons()
            return
        }

        disposeSkeletons()
        // Swaps back to the real adapter only when none is set or the skeleton adapter is
        // attached, so a real adapter already in place is kept.
        val currentAdapter = binding.rvTopTracks.adapter
        if (currentAdapter == null || binding.rvTopTracks.adapter == skeletonAdapter) {
            binding.rvTopTracks.adapter = musicTracksListAdapter
        }
        // If no tracks have arrived yet, the group is hidden. updateTopTracks shows it again when
        // a non-empty list is emitted.
        if (musicTracksListAdapter.itemCount == 0) {
            setTopTracksVisible(false)
        }
    }

    /**
     * Updates the top tracks list with new data.
     * Hides the tracks section if there are no tracks.
     *
     * @param topTracks List of tracks to display as top tracks.
     */
    private fun updateTopTracks(topTracks: List<TrackWithOfflineState>?) {
        // Null and empty input take the same branch. The adapter's old list is not cleared, so if
        // [a, b] is followed by an empty list, [a, b] stays in the adapter while the group is
        // hidden.
        if (!topTracks.isNullOrEmpty()) {
            setTopTracksVisible(true)
            musicTracksListAdapter.submitList(topTracks)
        } else {
            setTopTracksVisible(false)
        }
    }

    /**
     * Shows the favorite snackbar for the artist whose favorite state changed.
     */
    private fun handleFavoriteChangedSuccess(artist: Artist) {
        // The snackbar uses the changed artist's new favorite flag, not the button state.
        showFavoriteSnackbar(artist.isFavorite)
    }

    /**
     * Called when the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        // The page view is tracked on every resume, including when the user returns from another
        // screen, not only on first display.
        viewModel.trackArtistPageView()
    }

    /**
     * Initializes UI components, observers, and listeners after the view is created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The order of the steps below matters: initAdapter must run first, because setupUi
        // attaches the teaser adapter and the observers use the track adapter, and both properties
        // are lateinit.
        super.onViewCreated(view, savedInstanceState)

        clearTitle()

        // Creating the teaser adapter touches viewModel, which is the view model's first use here,
        // since it is passed as the event listener.
        initAdapter()
        setupUi()
        setObservers()
        // The empty-state buttons are wired last. Their retry handler hides the group that the
        // error observer shows.
        initListeners()
    }
}
