/*
 * Shows one smart track playlist: a header with title, description and picture above a track list,
 * with pull-to-refresh and a play button, all driven by the view model's UI state. The view model
 * is built through an assisted factory with the playlist id from the navigation arguments. Track
 * lists, streaming permission and navigation targets arrive through separate flows observed for
 * the fragment. In-app message handling is enabled only while the content state is shown.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.braze.iam.BrazeInAppMessageHandler
import de.elletec.plus.ui.common.braze.iam.BrazeTargetedInAppMessageHandling
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.music.playlistdetails.MusicSmartTrackPlaylistDetailsUiState
import de.elletec.plus.ui.common.music.playlistdetails.MusicSmartTrackPlaylistDetailsViewModel
import de.elletec.plus.ui.common.music.playlistdetails.MusicSmartTrackPlaylistDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.music.common.MusicTracksListAdapter
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Written from its generated parts (Hilt base, members injector, arguments) and its view model: a smart
 * tracklist's title and picture above its tracks, in the playlist details layout.
 */
@AndroidEntryPoint
class MusicSmartTrackPlaylistDetailsFragment :
    Hilt_MusicSmartTrackPlaylistDetailsFragment<FragmentMusicPlaylistDetailsBinding>(),
    BrazeTargetedInAppMessageHandling {

    @Inject
    lateinit var viewModelFactory: MusicSmartTrackPlaylistDetailsViewModelAssistedFactory

    @Inject
    override lateinit var brazeInAppMessageHandler: BrazeInAppMessageHandler

    /**
     * Lazy, so the arguments are read only when the view model factory first needs them.
     * requireArguments throws if the fragment has none.
     */
    private val navArgs by lazy { MusicSmartTrackPlaylistDetailsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Created on first access. The factory producer needs both the injected factory and the
     * arguments, so the view model must not be read before injection has run.
     */
    override val viewModel: MusicSmartTrackPlaylistDetailsViewModel by viewModels(
        factoryProducer = { MusicSmartTrackPlaylistDetailsViewModel.Factory(viewModelFactory, navArgs.playlistId) },
    )

    private lateinit var tracksAdapter: MusicTracksListAdapter

    override fun createBinding() = FragmentMusicPlaylistDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view, before the observers below start submitting
        // lists to it. A settings tap asks the view model for context-menu parameters and
        // navigates with whatever it passes back to the callback.
        tracksAdapter = MusicTracksListAdapter(
            onTrackClick = { _, trackId -> viewModel.onTrackSelectedById(trackId) },
            onSettingsClick = { track ->
                viewModel.onTrackContextClick(track) { viewModel.navigateTo(NavigationTarget.Mobile.MusicContextMenu(it)) }
            },
            trackViewType = 1,
            showAlbum = true,
        )
        with(binding) {
            tracksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            tracksRecyclerView.adapter = tracksAdapter
            // Refresh is only requested here; the spinner's state comes back through
            // Content.isRefreshing.
            playlistRefreshLayout.setOnRefreshListener { viewModel.onRefresh() }
            hero.playButton.setOnClickListener { viewModel.startPlayback() }
        }
        setCommonObservers()
        observeWithFragment(viewModel.getUiState()) { state ->
            when (state) {
                is MusicSmartTrackPlaylistDetailsUiState.Content -> with(binding) {
                    errorMessage.isVisible = false
                    emptyState.root.isVisible = false
                    playlistRefreshLayout.isVisible = true
                    playlistRefreshLayout.isRefreshing = state.isRefreshing
                    hero.title.text = state.playlist.title
                    hero.details.text = state.playlist.description
                    hero.banner.load(state.playlist.pictures?.medium)
                }
                is MusicSmartTrackPlaylistDetailsUiState.NoPlaylist -> with(binding) {
                    // Only the refresh layout and the empty state are toggled here; the error
                    // message keeps whatever visibility it had.
                    playlistRefreshLayout.isVisible = false
                    emptyState.root.isVisible = true
                }
                // Leaves the layout as inflated until the first real state arrives.
                MusicSmartTrackPlaylistDetailsUiState.Initial -> Unit
            }
        }
        observeWithFragment(viewModel.getTracksWithOfflineState()) { tracksAdapter.submitList(it) }
        observeWithFragment(viewModel.permissions) { tracksAdapter.setCanStreamMusic(it.canStream) }
        observeWithFragment(viewModel.navigationTargets) { navigationHandler.onNavigate(it) }
        // The adapter's connection flag is set to true once here, not taken from a connectivity
        // flow.
        tracksAdapter.setConnected(true)
        // Reported each time the view is created, so a recreated view reports the page again.
        viewModel.trackPageView()
    }

    /**
     * Handling is enabled only while Content is the current state; Initial and NoPlaylist map to
     * false.
     */
    override fun observeHandlingEnabled(): Flow<Boolean> =
        viewModel.getUiState().map { it is MusicSmartTrackPlaylistDetailsUiState.Content }
}
