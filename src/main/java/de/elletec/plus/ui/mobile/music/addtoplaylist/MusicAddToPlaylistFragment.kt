/*
 * Shows a list of playlists so the user can add the tracks named in the navigation arguments to
 * one of them, or leave to create a new playlist with those tracks. The view model is built by a
 * factory from the injected assisted factory plus the arguments' default title and track IDs. Row
 * taps go to the view model, and its streams drive the screen: the refresh flag toggles the
 * loading indicator, list state feeds the adapter, success posts a fragment result, shows a
 * snackbar and navigates back, and errors show a snackbar. setupRecyclerView must run before
 * setupUi, because the list observer uses the adapter.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.utils.showSnackbar
import de.elletec.plus.ui.mobile.music.addtoplaylist.adapter.MusicAddToPlaylistAdapter
import de.elletec.plus.ui.mobile.music.addtoplaylist.databinding.FragmentMusicAddToPlaylistBinding
import javax.inject.Inject

@AndroidEntryPoint
class MusicAddToPlaylistFragment : Hilt_MusicAddToPlaylistFragment<FragmentMusicAddToPlaylistBinding>() {
    /**
     * Read lazily from the fragment's arguments; createViewModelFactory reads it, so the arguments
     * must be set before viewModel is first touched.
     */
    private val navArgs by navArgs<MusicAddToPlaylistFragmentArgs>()

    @Inject
    lateinit var assistedFactory: MusicAddToPlaylistViewModelAssistedFactory

    /**
     * The factory lambda runs only on first access to viewModel, which happens in setupUi; by then
     * Hilt has injected assistedFactory.
     */
    private val viewModel by viewModels<MusicAddToPlaylistViewModel> { createViewModelFactory() }
    /**
     * Assigned in setupRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var musicAddToPlayListAdapter: MusicAddToPlaylistAdapter

    private fun createViewModelFactory(): ViewModelProvider.Factory = MusicAddToPlaylistViewModel.Factory(assistedFactory, navArgs.defaultTitle,
            navArgs.trackIds.toList())

    override fun createBinding() = FragmentMusicAddToPlaylistBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupUi()
    }

    private fun onItemSelected(selectedPlaylist: Playlist) {
        viewModel.onPlaylistSelected(selectedPlaylist)
    }

    /**
     * Leaves this screen first and then opens playlist creation, passing on the same default title
     * and track IDs.
     */
    private fun onCreatePlaylistClicked(view: View) {
        navigationHandler.onNavigate(NavigationTarget.Back)
        navigationHandler.onNavigate(NavigationTarget.Mobile.MusicPlaylistCreate(navArgs.defaultTitle, navArgs.trackIds.toList()))
    }

    /**
     * Keeps the adapter in a field so the list observer in setupUi can submit lists to it.
     */
    private fun setupRecyclerView() = binding.playlistsRecyclerView.run {
        musicAddToPlayListAdapter = MusicAddToPlaylistAdapter(::onItemSelected)
        adapter = musicAddToPlayListAdapter
        isNestedScrollingEnabled = true
        layoutManager = LinearLayoutManager(context)
    }

    private fun setupUi() = with(binding) {
        createNewPlaylistButton.setOnClickListener(::onCreatePlaylistClicked)

        observeWithFragment(viewModel.isRefreshing) {
            loadingIndicator.isVisible = it
        }
        observeWithFragment(viewModel.refreshLoadingState) {
            musicAddToPlayListAdapter.submitList(it)
        }
        observeWithFragment(viewModel.addToPlaylistSuccess) {
            // The success value is a pair of the target playlist, which may be null, and a flag
            // for whether the update had already been done.
            val (playlist: Playlist?, updateAlreadyPerformed: Boolean) = it

            // Notifies listeners that the user's own playlists have changed
            setFragmentResult(
                requestKey = "result_listener_key_own_playlist_update",
                result = bundleOf()
            )

            // A true flag shows the duplicate message whatever the playlist is; otherwise a
            // message appears only if both the playlist and its title are non-null.
            if (updateAlreadyPerformed) {
                root.showSnackbar(getString(R.string.music_add_to_playlist_duplicated))
            } else {
                playlist?.title?.let { playlistName ->
                    root.showSnackbar(getString(R.string.music_add_to_playlist_success, playlistName))
                }
            }

            // Runs on every success emission, including when no snackbar was shown.
            navigationHandler.onNavigate(NavigationTarget.Back)
        }
        // Each error emission shows the same message, and the screen stays open so the user can
        // pick again.
        observeWithFragment(viewModel.submitErrors) {
            root.showSnackbar(getString(R.string.music_add_to_playlist_error))
        }
    }
}
