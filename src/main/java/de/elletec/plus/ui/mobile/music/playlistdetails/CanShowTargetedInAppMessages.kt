package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.ui.common.music.playlistdetails.MusicPlaylistDetailsUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether targeted in-app messages may be shown, which is only the case while the
 * playlist details are shown as content.
 */
internal suspend fun canShowTargetedInAppMessages(
    collector: FlowCollector<Boolean>,
    uiState: MusicPlaylistDetailsUiState,
) = collector.emit(uiState is MusicPlaylistDetailsUiState.Content)
