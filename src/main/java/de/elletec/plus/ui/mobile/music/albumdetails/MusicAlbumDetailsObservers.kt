/*
 * Connects the album details fragment's view model streams to its view binding. When an error is
 * passed in, the screen first switches to its empty state, and the observers are then registered
 * through observeWithFragment. Some handlers write straight to binding views, while route,
 * navigation request, download and share events go to handler builders that receive the fragment.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import android.view.View
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.utils.showSnackbarResource
import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding
import de.elletec.plus.utils.core.loading.error.AppError

// Shows the empty state for a load error, then registers the album detail observers.
internal suspend fun MusicAlbumDetailsFragment.observeAlbumDetails(binding: FragmentMusicAlbumDetailsBinding, error: AppError?) {
    // The observers below are registered whether or not an error is given; an error only hides the
    // refresh layout, shows the empty-state group and clears showMenuOption.
    if (error != null) {
        binding.srlMusicAlbumDetails.visibility = View.GONE
        binding.emptyState.groupEmptyState.visibility = View.VISIBLE
        showMenuOption = false
    }
    observeWithFragment(viewModel.routeEvents(), observeRoutes(fragment = this))
    // The lambda's error shadows the parameter, and its value is not used: every event shows the
    // same generic snackbar text.
    observeWithFragment(viewModel.errorEvents()) { error ->
        binding.root.showSnackbarResource(R.string.general_error_message)
    }
    // Each new track list hides the error message view before it goes to the adapter.
    observeWithFragment(
        viewModel.tracks()
    ) { state ->
        binding.tvErrorMessage.visibility = View.GONE
        tracksAdapter.submitList(state)
    }
    observeWithFragment(viewModel.overallOfflineState()) { overallOfflineState ->
        binding.viewMusicAlbumDetailsHero.updateOfflineState(overallOfflineState)
    }
    observeWithFragment(viewModel.offlineErrors()) { offlineException ->
        logger.log(message = "offlineException $offlineException")
    }
    observeWithFragment(viewModel.album()) { album ->
        updateLoading(album.loadingState())
    }
    // The save button is disabled while sharing is true.
    observeWithFragment(viewModel.sharingState()) { sharing ->
        binding.viewMusicAlbumDetailsHero.saveButton.isEnabled = !sharing
    }
    // One playable flag drives both buttons, so play and download are always enabled or disabled
    // together.
    observeWithFragment(viewModel.playableState()) { playable ->
        binding.viewMusicAlbumDetailsHero.playButton.isEnabled = playable
        binding.viewMusicAlbumDetailsHero.downloadButton.isEnabled = playable
    }
    observeWithFragment(viewModel.navigationEvents()) { navigation ->
        navigationHandler.navigate(navigation)
    }
    // Navigation requests go to observeNavigation, separate from navigationEvents, which
    // navigationHandler handles directly.
    observeWithFragment(viewModel.navigationRequests(), observeNavigation(fragment = this))
    observeWithFragment(viewModel.downloadEvents(), observeDownloads(binding = binding, fragment = this))
    observeWithFragment(viewModel.shareEvents(), observeShare(binding = binding, fragment = this))
}
