package de.elletec.plus.ui.mobile.music.albumdetails

import de.elletec.plus.ui.common.music.albumdetails.MusicAlbumDetailsUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether targeted in-app messages can be shown, which is only the case while the album
 * content is displayed.
 */
internal suspend fun FlowCollector<Boolean>.emitCanShowTargetedInAppMessages(uiState: MusicAlbumDetailsUiState): Unit {
    // Any state other than Content emits false, so messages are suppressed there.
    emit(uiState is MusicAlbumDetailsUiState.Content)
}
