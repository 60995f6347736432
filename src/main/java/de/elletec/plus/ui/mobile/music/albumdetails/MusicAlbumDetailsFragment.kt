/*
 * Shows one album: a hero with title, artist line, detail line and play, save and download
 * buttons; a track list fed by MusicTracksListAdapter; a row for the first artist; and a composed
 * logo and dialog. The view model owns all state. An assisted factory builds it from the
 * navigation arguments' album id and favorite flag. onViewCreated creates the adapter and wires
 * clicks to the view model, then setObservers maps the view model's flows onto the views. The
 * adapter must exist before those observers run, since several of them call it.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.albumdetails.MusicAlbumDetailsUiState
import de.elletec.plus.ui.common.music.albumdetails.MusicAlbumDetailsViewModel
import de.elletec.plus.ui.common.music.albumdetails.MusicAlbumDetailsViewModelAssistedFactory
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding
import de.elletec.plus.ui.mobile.music.common.MusicTracksListAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Written from its generated parts (Hilt base, members injector, arguments) and the functions the
 * decompile split off it (refresh state, track settings, targeted in-app messages): the album's
 * hero, its track list and the artist row; the view model loads and plays them. The music partner's logo opens its
 * cooperation dialog (MusicAlbumDetailsDeezerLogo, DeezerDialogLambda).
 */
@AndroidEntryPoint
class MusicAlbumDetailsFragment :
    Hilt_MusicAlbumDetailsFragment<FragmentMusicAlbumDetailsBinding>(),
    BrazeTargetedInAppMessageHandling {

    /**
     * The viewModel's factoryProducer reads this, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var viewModelAssistedFactory: MusicAlbumDetailsViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Lazy, so the arguments are read only on first use; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val navArgs by lazy { MusicAlbumDetailsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The album id and favorite flag from the navigation arguments go into the factory; viewModels
     * keeps the same instance across configuration changes.
     */
    override val viewModel: MusicAlbumDetailsViewModel by viewModels(
        factoryProducer = {
            MusicAlbumDetailsViewModel.Factory(viewModelAssistedFactory, navArgs.albumId, navArgs.isFavorite)
        },
    )

    /**
     * Set in onViewCreated; any read before that, including through getTracksAdapterOf, throws.
     */
    private lateinit var tracksAdapter: MusicTracksListAdapter

    override fun createBinding() = FragmentMusicAlbumDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A track click passes only the track id to the view model. The settings click goes to
        // MusicAlbumDetailsTrackSettingsReference, which is given this fragment.
        tracksAdapter = MusicTracksListAdapter(
            onTrackClick = { _, trackId -> viewModel.onTrackSelectedById(trackId) },
            onSettingsClick = MusicAlbumDetailsTrackSettingsReference(this),
            trackViewType = 0,
        )
        with(binding) {
            tracksList.layoutManager = LinearLayoutManager(requireContext())
            tracksList.adapter = tracksAdapter
            // The pull gesture only asks for a refresh; the spinner itself follows the
            // isRefreshing flow through updateRefreshState.
            refreshLayout.setOnRefreshListener { viewModel.onRefresh() }
            heroView.playButton.setOnClickListener { viewModel.startPlayback() }
            heroView.saveButton.setOnClickListener { viewModel.onAlbumFavoritesClicked() }
            heroView.downloadButton.setOnClickListener { viewModel.onDownloadClicked() }
            // The music partner's logo; its tap opens the cooperation dialog (the view model's sheet state).
            deezerLogo.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            deezerLogo.setContent {
                RtlTheme { MusicAlbumDetailsDeezerLogo(this@MusicAlbumDetailsFragment).DeezerLogoContent() }
            }
        }
        // Observers are registered after the adapter and listeners exist, because their callbacks
        // use tracksAdapter and binding. trackPageView runs on every view creation, so it runs
        // again when the view is rebuilt from the back stack.
        setCommonObservers()
        setObservers()
        viewModel.trackPageView()
    }

    private fun setObservers() {
        // Content shows the list. NoAlbum and Offline show the empty state, and Offline never
        // shows a spinner. Initial leaves the views as inflated.
        observeWithFragment(viewModel.uiState) { state ->
            when (state) {
                is MusicAlbumDetailsUiState.Content -> showContent(state)
                is MusicAlbumDetailsUiState.NoAlbum -> showEmptyState(state.isRefreshing)
                MusicAlbumDetailsUiState.Offline -> showEmptyState(false)
                MusicAlbumDetailsUiState.Initial -> Unit
            }
        }
        // Every emission, true or false, rebuilds the dialog's content.
        observeWithFragment(viewModel.sheetVisible) { showCooperationInfo -> createDeezerDialog(showCooperationInfo) }
        // Connectivity and streaming permission are pushed into the adapter on each emission,
        // independently of uiState.
        observeWithFragment(viewModel.isOnline) { tracksAdapter.setConnected(it) }
        observeWithFragment(viewModel.canStream) { tracksAdapter.setCanStreamMusic(it) }
        observeWithFragment(viewModel.isRefreshing) { updateRefreshState(binding, this, it) }
        observeWithFragment(viewModel.playButtonState) { updatePlayPauseButton(binding, this, it) }
        observeWithFragment(viewModel.isFavorite) { favorite ->
            binding.heroView.saveButton.isSelected = favorite
        }
        // The result carries the album after the toggle; its isFavorite picks the snackbar text.
        observeWithFragment(viewModel.favoriteActionResult) { album -> showFavoriteSnackbar(album.isFavorite) }
        observeWithFragment(viewModel.navigationTargets) { navigationHandler.onNavigate(it) }
        // The id is cleared right after it is shown, so the null that follows is ignored and
        // collecting the state again does not repeat the snackbar.
        observeWithFragment(viewModel.messageResIdState) { id ->
            if (id != null) {
                binding.root.showSnackbarResource(id)
                viewModel.clearMessageResId()
            }
        }
    }

    private fun createDeezerDialog(showCooperationInfo: Boolean) = binding.infoDialog.apply {
        // Each emission replaces the dialog's composition, so false clears a dialog shown before.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { DeezerDialogLambda(showCooperationInfo, this@MusicAlbumDetailsFragment).DeezerDialogWrapper() }
    }

    /**
     * Reverses showEmptyState: the error and empty views are hidden and the refresh layout holding
     * the list is shown.
     */
    private fun showContent(state: MusicAlbumDetailsUiState.Content) = with(binding) {
        errorMessage.isVisible = false
        emptyState.root.isVisible = false
        refreshLayout.isVisible = true
        showAlbum(state.album)
        // The list's first item is the header row, which the hero above the list already shows.
        tracksAdapter.submitList(state.tracks.filterIsInstance<TrackWithOfflineState>())
    }

    /**
     * The detail line joins the album type, the formatted release date, the song count and the
     * short duration through joinArrayWithSeparator. The artist line joins all artist names. The
     * artist row uses only the first artist; with no artists, its name is null and its click does
     * nothing.
     */
    private fun showAlbum(album: Album) = with(binding) {
        heroView.title.text = album.title
        heroView.artistName.text = album.artists.map { it.name }.joinNonBlank(requireContext())
        heroView.details.text = StringUtils.joinArrayWithSeparator(
            requireContext(),
            arrayOf(
                album.type,
                DateTimeUtils.formatServerDate(album.releaseDate),
                getString(R.string.music_album_details_songs, album.tracksCount),
                DateTimeUtils.formatDurationShort(album.duration),
            ),
        )
        // Coil's load is given a null URL when the album has no pictures.
        heroView.banner.load(album.pictures?.medium)
        artistGroup.thumbnail.load(album.artists.firstOrNull()?.pictures?.small)
        artistGroup.artistName.text = album.artists.firstOrNull()?.name
        artistGroup.root.setOnClickListener { album.artists.firstOrNull()?.let { navigateToArtist(it.id) } }
    }

    /**
     * Only the refresh layout is hidden, and errorMessage keeps its visibility. isRefreshing is
     * still set on the hidden layout, so the spinner state is current when content returns.
     */
    private fun showEmptyState(isRefreshing: Boolean) = with(binding) {
        refreshLayout.isVisible = false
        emptyState.root.isVisible = true
        refreshLayout.isRefreshing = isRefreshing
        showMenuOption = false
    }

    fun navigateToArtist(artistId: String) {
        viewModel.onArtistClicked(artistId)
    }

    fun onTrackSettingsSelected(track: Track) {
        viewModel.onTrackSettingsSelected(track)
    }

    /**
     * For each uiState emission, emitCanShowTargetedInAppMessages reports whether targeted in-app
     * messages may show. The collection lasts as long as the returned flow is collected.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> = flow {
        viewModel.uiState.collect { emitCanShowTargetedInAppMessages(it) }
    }

    companion object {
        /**
         * Gives code outside the class access to the private adapter; it throws until
         * onViewCreated has set it.
         */
        internal fun getTracksAdapterOf(fragment: MusicAlbumDetailsFragment) = fragment.tracksAdapter
    }
}
