package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed

// While the flag is set, a speed change only clears it; otherwise a snackbar is shown.
internal suspend fun PodcastPlayerViewModel.emitSpeed(newSpeed: PlaybackSpeed) {
    // Clearing here means only one speed change is skipped each time the flag is set.
    if (isReady) isReady = false
    else {
        _uiCommands.emit(PodcastPlayerViewModel.UiCommand.ShowPlaybackSpeedSnackbar(newSpeed.speed))
    }
}
