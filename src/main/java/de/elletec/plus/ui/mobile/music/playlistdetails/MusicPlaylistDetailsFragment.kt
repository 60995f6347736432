/*
 * Shows one music playlist: a header with cover, title, owner, track count and duration, plus
 * play, download and save buttons, above a track list that loads more tracks on scroll. The view
 * model is built from the navigation arguments. setupUi wires the listeners first. setObservers
 * then turns view-model flows into view state, and registerResultListeners forwards results from
 * other screens back into the view model. While loading, skeleton overlays on the header and a
 * skeleton adapter stand in for content, and setSkeleton swaps adapters on the shared
 * RecyclerView. Failures show either an inline error message or an empty state with retry and back
 * buttons.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.utils.PlayPauseButtonState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.clearTitle
import de.elletec.plus.ui.common.extensions.createTitleScrollListener
import de.elletec.plus.ui.common.extensions.setEmptyResultListener
import de.elletec.plus.ui.common.extensions.setStringArrayListResultListener
import de.elletec.plus.ui.common.extensions.setVisible
import de.elletec.plus.ui.common.extensions.showSkeleton
import de.elletec.plus.ui.common.general.observeWhenResumed
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.playlistdetails.MusicPlaylistDetailsViewModel
import de.elletec.plus.ui.common.music.playlistdetails.MusicPlaylistDetailsViewModelAssistedFactory
import de.elletec.plus.ui.common.music.playlistdetails.PlaylistMetaData
import de.elletec.plus.ui.common.routing.AppRouteUtil
import de.elletec.plus.ui.common.routing.Route
import de.elletec.plus.ui.common.routing.RouteProviding
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.braze.iam.observeTargetedInAppMessage
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.databinding.ArtistAlbumPlaylistEmptyStateBinding
import de.elletec.plus.ui.mobile.common.extensions.setOnScrollChangeListeners
import de.elletec.plus.ui.mobile.common.utils.LottieAnimationConfig
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.common.utils.toOverallOfflineConfig
import de.elletec.plus.ui.mobile.music.common.LazyLoadingOnScrollNestedListener
import de.elletec.plus.ui.mobile.music.common.MusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.common.SkeletonMusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.common.databinding.ItemTrackDetailsBinding
import de.elletec.plus.ui.mobile.music.common.extensions.measureHeight
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.ViewMusicPlaylistDetailsHeroBinding
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hilt injects the two lateinit fields before the view model or the in-app message handling is
 * first used; the playlist id from the arguments keys both the view model and the routes.
 */
@AndroidEntryPoint
class MusicPlaylistDetailsFragment :
    Hilt_MusicPlaylistDetailsFragment<FragmentMusicPlaylistDetailsBinding>(),
    RouteProviding,
    BrazeTargetedInAppMessageHandling {

    /**
     * Read only inside the viewModels factory lambda, so it is used when viewModel is first
     * accessed, not at construction.
     */
    @Inject
    lateinit var viewModelAssistedFactory: MusicPlaylistDetailsViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    private val navArgs: MusicPlaylistDetailsFragmentArgs by navArgs()

    /**
     * The assisted factory receives the playlist id and the initial favorite flag, so each
     * playlist id gets its own view model instance for this fragment.
     */
    override val viewModel: MusicPlaylistDetailsViewModel by viewModels {
        MusicPlaylistDetailsViewModel.Factory(viewModelAssistedFactory, navArgs.playlistId, navArgs.isFavorite)
    }

    /**
     * Lazy and owned by the fragment, so it outlives each view and is reattached by
     * showSkeletonList when a view is recreated.
     */
    private val skeletonAdapter by lazy {
        SkeletonMusicTracksListAdapter()
    }

    /**
     * Track clicks go by track id, and the position argument is not used; image URLs come from the
     * view model, and a missing URL is passed on as an empty string rather than null.
     */
    private val musicTracksListAdapter by lazy {
        MusicTracksListAdapter(
            onTrackClick = { position, trackId ->
                viewModel.onTrackSelectedById(trackId)
            },
            onSettingsClick = ::openTrackSettings,
            trackViewType = 1,
            imageProvider = { trackId -> viewModel.getMusicImageUrl(trackId).orEmpty() },
            showAlbum = isTablet,
        )
    }

    /**
     * Targeted in-app messages are handled only while the sheet is hidden; the mapping inverts
     * sheetVisible, so a visible sheet pauses them.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> = viewModel.sheetVisible.map { isOverlayVisible ->
        !isOverlayVisible
    }

    override fun observeRoutes(): Flow<Route> = AppRouteUtil.musicPlaylistFlow(navArgs.playlistId)

    override fun createBinding(): FragmentMusicPlaylistDetailsBinding = FragmentMusicPlaylistDetailsBinding.inflate(
        layoutInflater,
    )

    /**
     * Clearing the adapter unregisters it from the RecyclerView, so the longer-lived lazy adapter
     * no longer references the destroyed view tree.
     */
    override fun onDestroyView() {
        binding.tracksRecyclerView.adapter = null
        System.gc()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the page view is tracked and the playlist
        // reloaded each time the user returns, for example after renaming it elsewhere.
        viewModel.trackPageView()
        viewModel.refreshPlaylist(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupUi runs before setObservers, so the layout manager, skeleton list and click
        // listeners exist before any observed state is bound.
        super.onViewCreated(view, savedInstanceState)
        clearTitle()
        setupUi()
        setObservers()
        registerResultListeners()
        setupEmptyState()
    }

    private fun setObservers() {
        with(binding) {
            super.setCommonObservers()

            observeWithFragment(viewModel.showSkeleton, ::setSkeleton)
            observeWithFragment(viewModel.isRefreshing) { playlistRefreshLayout.isRefreshing = it }

            // A playlist the user may not view gets the inline error; otherwise the upgrade label
            // is shown exactly when streaming is not allowed.
            observeWithFragment(viewModel.permissions) { permissions ->
                if (!permissions.canView) {
                    onLoadFailed()
                } else {
                    hero.labelUpgrade.root.setVisible(!permissions.canStream)
                }
            }

            // Both this observer and the permissions observer write the upgrade label's
            // visibility, and the later emission wins.
            observeWithFragment(viewModel.canStream) { isStreamable ->
                musicTracksListAdapter.setCanStreamMusic(isStreamable)
                hero.labelUpgrade.root.setVisible(!isStreamable)
            }
            observeWithFragment(viewModel.playlistFlow, ::bindPlaylist)
            observeWithFragment(viewModel.isPlaylistOwner, ::onPlaylistOwnerChanged)
            observeWithFragment(viewModel.error, ::onErrorState)
            observeWithFragment(viewModel.messageResIdState, ::onUserMessage)

            // Disabling the save button while a favorite toggle is pending keeps a second tap from
            // starting another request.
            observeWithFragment(viewModel.isFavoriteActionPending) { isPending ->
                with(hero.saveButton) {
                    isEnabled = isPending.not()
                }
            }

            // Only the Pause state shows the pause icon; every other state shows play.
            observeWithFragment(viewModel.playButtonState) { state ->
                hero.playButton.setIconResource(
                    if (state == PlayPauseButtonState.Pause) R.drawable.ds_ic_pause else R.drawable.ds_ic_play,
                )
            }

            observeWithFragment(viewModel.favoriteActionErrors) {
                view?.showSnackbarResource(R.string.general_error_message)
            }

            // The label is set only when no action is pending, from the latest cached favorite
            // value; an empty replay cache counts as not favorite, so the label reads "add to
            // library".
            observeWithFragment(viewModel.isFavoriteActionPending) { inProgress ->
                if (!inProgress) {
                    hero.saveButton.text = getString(
                        if (viewModel.isFavorite.replayCache.lastOrNull() == true) R.string.remove_from_library else R.string.add_to_library,
                    )
                }
            }

            observeWithFragment(viewModel.overallOfflineState) { offlineState ->
                hero.applyOfflineState(offlineState)
            }

            // Offline errors are only logged here and never shown to the user.
            observeWithFragment(viewModel.offlineException) { logger.log(message = "offlineException $it") }

            observeWithFragment(viewModel.tracksErrors) {
                onLoadFailed()
            }


            observeWithFragment(viewModel.canStream) { isEnabled ->
                hero.downloadButton.isEnabled = isEnabled
            }

            // The save button is visible only to users who do not own the playlist.
            observeWithFragment(viewModel.isNotPlaylistOwner) { isVisible ->
                hero.saveButton.isVisible = isVisible
            }

            observeWithFragment(viewModel.navigationTargets, navigationHandler::onNavigate)

            observeWithFragment(viewModel.overallOfflineState) { offlineState ->
                if (offlineState == OverallOfflineState.Downloaded) {
                    hero.downloadProgress.text = getString(R.string.music_playlist_details_downloaded)
                }
            }

            // Tracks always go to the real adapter, even while the skeleton adapter is attached,
            // so the list is already filled when setSkeleton(false) swaps it in.
            observeWithFragment(viewModel.trackItems) { mediaItems ->
                musicTracksListAdapter.submitList(mediaItems)
            }
        }

        // Each visibility change recomposes the info dialog with the new open flag.
        observeWithFragment(viewModel.sheetVisible) { showDeezerDialog ->
            createDeezerDialog(showDeezerDialog)
        }

        observeWithFragment(viewModel.metaData) { metaData ->
            bindPlaylistDetails(metaData)
        }

        // Add-to-favorites events are collected only while the fragment is resumed and handed
        // straight back to the view model.
        observeWhenResumed(viewModel.observeAddToFavoritesEvents()) { eventInfo ->
            viewModel.handleAddToFavoritesEvent(eventInfo)
        }

        observeTargetedInAppMessage()
    }

    /**
     * Removing, renaming and removing tracks from the playlist all send an empty update result to
     * whichever fragment listens for that key, so it can refresh its own list.
     */
    private fun registerResultListeners() {
        setEmptyResultListener("result_listener_key_own_playlist_removed") {
            setFragmentResult("result_listener_key_own_playlist_update", bundleOf())
        }

        setEmptyResultListener("result_listener_key_own_playlist_renamed") {
            setFragmentResult("result_listener_key_own_playlist_update", bundleOf())
        }

        setStringArrayListResultListener("result_listener_key_tracks_removed") {
            setFragmentResult("result_listener_key_own_playlist_update", bundleOf())
            // The removed track ids arrive as a string list and go to the view model.
            viewModel.onTrackRemoved(it)
        }

        setEmptyResultListener("result_listener_key_download_tracks") {
            viewModel.onDownloadClicked()
        }

        setEmptyResultListener("result_listener_key_delete_downloaded_tracks") {
            viewModel.deleteDownloadedTracks()
            binding.root.showSnackbarResource(R.string.music_message_download_removed)
        }

        // A canceled download also deletes what was already downloaded, so no partial offline copy
        // remains.
        setEmptyResultListener("result_listener_key_download_canceled") {
            viewModel.deleteDownloadedTracks()
            binding.root.showSnackbar(getString(R.string.music_message_download_canceled))
        }
    }

    private fun setupEmptyState() {
        // The empty-state views belong to the main layout, so this binding looks them up inside
        // the fragment's root view.
        val emptyStateBinding = ArtistAlbumPlaylistEmptyStateBinding.bind(binding.root)
        emptyStateBinding.btnRetry.setOnClickListener {
            viewModel.onRefresh()
            // The empty state is hidden right away on retry; a new error shows it again through
            // onErrorState.
            emptyStateBinding.groupEmptyState.isVisible = false
        }
        emptyStateBinding.btnBackPreviousPage.setOnClickListener {
            viewModel.onBackClicked()
        }
    }

    private fun setupUi() = with(binding) {
        tracksRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        tracksHeader.root.setVisible(isTablet)
        playlistRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
        // The placeholder rows are submitted once per view, and showSkeletonList only reattaches
        // this adapter afterwards.
        skeletonAdapter.submitList(SkeletonMusicTracksListAdapter.createSkeletonTracks())
        hero.playButton.setOnClickListener { viewModel.startPlayback() }

        hero.downloadButton.setOnClickListener {
            viewModel.onDownloadClicked()
        }

        hero.saveButton.apply {
            setOnClickListener { viewModel.onPlaylistFavoritesClicked() }
        }

        // Paging follows the outer scroll view's scroll changes. The listener gets the list, a
        // three-item threshold and the height of one track row, measured by inflating a row that
        // is never attached. A second listener drives the toolbar title from the header title.
        playlistScrollView.setOnScrollChangeListeners(
            LazyLoadingOnScrollNestedListener(
                recyclerView = tracksRecyclerView,
                threshHoldItemCount = 3,
                threshHoldItemSize = ItemTrackDetailsBinding.inflate(layoutInflater).measureHeight(),
            ) {
                viewModel.loadMore()
            },
            createTitleScrollListener(binding.hero.title),
        )
        // Tying disposal to the view tree lifecycle ends the composition with the fragment's view,
        // not with the fragment itself.
        deezerLogo.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        deezerLogo.setContent {
            RtlTheme {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = if (isTablet) 0.dp else 16.dp),
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ds_m_free_logo),
                            contentDescription = stringResource(R.string.general_image_description),
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ds_ic_arrow),
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .clickable {
                                    // Asks the view model to show the info sheet; the sheetVisible
                                    // observer then redraws the dialog.
                                    viewModel.showSheet()
                                },
                            contentDescription = stringResource(R.string.general_image_description),
                        )
                    }
                }
            }
        }
    }

    private fun bindPlaylist(playlist: Playlist) = with(binding) {
        // A successfully loaded playlist clears both failure views and shows the content again.
        errorMessage.isVisible = false
        emptyState.groupEmptyState.isVisible = false
        playlistRefreshLayout.isVisible = true

        with(hero) {
            // Coil loads the medium-size cover asynchronously into the banner, so the title is set
            // before the image arrives.
            Coil.imageLoader(banner.context).enqueue(
                ImageRequest.Builder(banner.context)
                    .data(playlist.pictures?.medium)
                    .target(banner)
                    .build(),
            )

            title.text = playlist.title
        }

        with(hero.userName) {
            // The owner line is shown only when the playlist has a user and is not the user's own.
            isVisible = playlist.user != null && playlist.isOwner.not()
            // The text follows the view model's ownership flag rather than playlist.isOwner, using
            // a localized "created by me" label for owners and the user name otherwise.
            text = when (viewModel.isPlaylistOwner.value) {
                true -> getString(R.string.music_playlist_created_by_me)
                false -> playlist.user?.name.orEmpty()
            }
            this
        }
    }

    private fun onPlaylistOwnerChanged(isPlaylistOwner: Boolean) {
        // Only a change to owner rewrites the text; a change to non-owner leaves it until the next
        // bindPlaylist.
        if (isPlaylistOwner) {
            binding.hero.userName.text = getString(R.string.music_playlist_created_by_me)
        }
    }

    private fun openTrackSettings(track: Track) {
        viewModel.onTrackSettingsSelected(track)
    }

    /**
     * Joins a playlist label, the remaining track count and the remaining duration in short form
     * into one details line, with the separator chosen by StringUtils.
     */
    private fun bindPlaylistDetails(metaData: PlaylistMetaData) = binding.hero.details.apply {
        text = StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                getString(R.string.music_playlist_title),
                getString(R.string.music_playlist_details_songs, metaData.remainingTrackCount()),
                DateTimeUtils.formatDurationShort(metaData.remainingDuration()),
            ),
        )
    }

    private fun ViewMusicPlaylistDetailsHeroBinding.applyOfflineState(offlineState: OverallOfflineState) {
        // downloadButton here is the downloadProgress text view, not hero.downloadButton.
        val downloadButton = downloadProgress

        val offlineDownloadText: String = when (offlineState) {
            is OverallOfflineState.Downloading -> {
                // At a progress of exactly 0.0 a pending-download animation is queued before the
                // state animation queued below.
                if (offlineState.progress == 0.0) offlineStateAnimation.enqueueConfig(LottieAnimationConfig.OfflineState.PendingDownload)
                // Progress is a fraction turned into a percentage, so 0.42 is passed to the format
                // string as 42.0.
                getString(R.string.download_progress, offlineState.progress * 100)
            }

            is OverallOfflineState.NotDownloaded -> getString(R.string.music_playlist_details_download)

            is OverallOfflineState.Downloaded -> getString(R.string.music_playlist_details_downloaded)
        }
        downloadButton.text = offlineDownloadText
        // Width in dp is pixels divided by density: 1600 px at density 2.0 gives 800 dp, which
        // falls in 768..1023, so the animation is hidden, the text is shown and no animation is
        // queued.
        val screenWidth = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()
        // Small tablet widths show the progress text instead of the animation
        if (screenWidth in 768..1023) {
            offlineStateAnimation.isVisible = false
            downloadButton.isVisible = true
            return
        }
        // Outside that width range the animation matching the state is queued, and the text view's
        // visibility is left as it was.
        offlineStateAnimation.enqueueConfig(offlineState.toOverallOfflineConfig())
    }

    private fun setSkeleton(showSkeleton: Boolean) {
        if (showSkeleton) {
            showSkeletonList()
            return
        }
        // Hiding the skeleton removes the header overlays before the real adapter is attached.
        disposeSkeletons()

        with(binding.tracksRecyclerView) {
            // The swap only replaces the skeleton adapter or an empty slot, never any other
            // adapter.
            if (adapter == null || adapter == skeletonAdapter) {
                adapter = musicTracksListAdapter
            }
        }
    }

    private fun showSkeletonList() = with(binding) {
        // Overlays are added only when disposables is empty, so a repeated true emission while
        // they exist adds no second set.
        if (disposables.isEmpty()) {
            with(hero) {
                disposables.add(banner.showSkeleton())
                disposables.add(title.showSkeleton())
                disposables.add(userName.showSkeleton())
                disposables.add(details.showSkeleton())
                disposables.add(playButton.showSkeleton())
                disposables.add(downloadButton.showSkeleton())
                disposables.add(offlineStateAnimation.showSkeleton())
                disposables.add(saveButton.showSkeleton())
                disposables.add(downloadProgress.showSkeleton())
                disposables.add(labelUpgrade.root.showSkeleton())
            }

            // The tracks header exists on screen only on tablets, so only there does it get
            // skeleton overlays.
            if (isTablet) {
                disposables.add(tracksHeader.titleLabel.showSkeleton())
                disposables.add(tracksHeader.albumLabel.showSkeleton())
                disposables.add(tracksHeader.durationLabel.showSkeleton())
            }
        }

        tracksRecyclerView.apply {
            // The mirror image of the check in setSkeleton: only the real adapter or an empty slot
            // gets replaced by the skeleton adapter.
            if (adapter == null || adapter == musicTracksListAdapter) {
                adapter = skeletonAdapter
            }
        }
    }

    /**
     * Shows the error message above the content without hiding the playlist or the empty state.
     */
    private fun onLoadFailed() {
        with(binding.errorMessage) {
            text = requireContext().getString(R.string.music_error_message)
            isVisible = true
        }
    }

    private fun onErrorState(error: AppError?) {
        with(binding) {
            // A null error or a lost connection leaves the content in place; any other error hides
            // it and shows the empty state with its retry and back buttons.
            if (error != null && error != CoreError.Client.NoConnection) {
                emptyState.groupEmptyState.isVisible = true
                playlistRefreshLayout.isVisible = false
            }
        }
    }

    private fun onUserMessage(userMessage: Int?) {
        // After the snackbar the message is cleared in the view model, so collecting the state
        // again does not show the same message twice.
        userMessage?.let {
            binding.root.showSnackbar(getString(it))
            viewModel.clearMessageResId()
        }
    }

    private fun createDeezerDialog(isDialogOpen: Boolean) {
        // Each emission sets the strategy again and replaces the dialog content, passing the
        // fragment itself along with the open flag.
        binding.deezerInfoDialog.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DeezerDialogThemeContent(isDialogOpen, this@MusicPlaylistDetailsFragment)
            }
        }
    }
}
