/*
 * States the lyrics screen can show: loading, offline, lyrics unavailable with optional track
 * info, or content with title, artists and styled lines.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

sealed interface MusicPlayerLyricsUiState {

    object LoadingIndicator : MusicPlayerLyricsUiState
    data class Content(
        val title: String?,
        val artist: List<String>?,
        val lines: List<LyricsTextLine>?
    ) : MusicPlayerLyricsUiState

    object Offline : MusicPlayerLyricsUiState
    data class LyricsNotAvailable(
        val title: String? = null, val artist: List<String>? = null
    ) : MusicPlayerLyricsUiState
}
