package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode

internal suspend fun PodcastPlayerViewModel.handlePlaybackError(error: MediaPlayerError) {
    // Every playback error is logged under the same general podcast code, then the cover shows a
    // message.
    sendErrorLogUseCase(ErrorCode.PO10000_GeneralPodcastPlayerError)
    _coverSectionState.emit(PodcastPlayerViewModel.CoverSectionState.ShowPlaybackErrorMessage)
}
