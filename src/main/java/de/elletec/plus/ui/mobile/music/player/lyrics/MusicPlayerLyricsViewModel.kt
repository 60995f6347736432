/*
 * Turns the playing track, playback position and connectivity into one stream of lyrics screen
 * states. Lyrics are fetched per non-null track id once the connectivity flow has reported a
 * connection. The shared load events feed the loading, not-available and content branches. Content
 * is built once when lyrics arrive and again on each new position, with synchronized lines
 * rendered against that position.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.isLoading
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.music.AddLyricsLogUseCase
import de.elletec.plus.functionality.music.GetTrackLyricsUseCase
import de.elletec.plus.functionality.music.entities.Lyrics
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerExactProgressUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackLyricsEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class MusicPlayerLyricsViewModel @Inject constructor(
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    getTrackLyricsUseCase: GetTrackLyricsUseCase,
    getMediaPlayerExactProgressUseCase: GetMediaPlayerExactProgressUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    addLyricsLogUseCase: AddLyricsLogUseCase,
    private val trackLyricsEnabledUseCase: TrackLyricsEnabledUseCase,
    private val lineMapper: SynchronizedLineToLyricsTextLineMapper
) : ViewModel() {

    /**
     * Only distinct, non-null second values pass, so content is rebuilt only when the position
     * actually changes.
     */
    private val playerProgress = getMediaPlayerExactProgressUseCase.getMediaPlayerExactProgress()
        .map { it.currentExactProgressInSeconds }
        .filterNotNull()
        .distinctUntilChanged()

    private val currentTrackId = getCurrentPlayingTrackIdUseCase.getCurrentPlayingTrackId()
        .distinctUntilChanged()

    private val connectivityState = getConnectivityStateUseCase.observeConnectivityState()
        .distinctUntilChanged()

    /**
     * A connectivity value of true switches to the track id flow, and each new track id cancels
     * the previous lyrics request through flatMapLatest. Sharing with a replay of one lets the
     * four branches below reuse one request and gives late collectors the latest event.
     */
    private val lyricsLoadEvents = connectivityState
        .filter { it }
        .flatMapLatest { currentTrackId }
        .filterNotNull()
        .flatMapLatest { trackId ->
            getTrackLyricsUseCase.getTrackLyrics(trackId)
        }.shareIn(viewModelScope, SharingStarted.InViewModel, 1)

    private val loadingIndicator = lyricsLoadEvents
        .filter { it.isLoading }
        .map { MusicPlayerLyricsUiState.LoadingIndicator }
    /**
     * A track counts as having no lyrics only after loading has finished with neither plain text
     * nor synchronized lines. A null track id yields this state without title or artists.
     */
    private val lyricsNotAvailable = merge(
        lyricsLoadEvents.filter {
            it.dataOrNull?.text.isNullOrEmpty() && it.dataOrNull?.synchronizedLines.isNullOrEmpty() && !it.isLoading
        }.map {
            MusicPlayerLyricsUiState.LyricsNotAvailable(it.dataOrNull?.trackTitle, it.dataOrNull?.trackArtists)
        },
        currentTrackId.filter { it == null }.map {
            MusicPlayerLyricsUiState.LyricsNotAvailable()
        }
    )
    /**
     * Emits content as soon as lyrics arrive, before any position is known, by passing -1.0 as
     * progress. It also logs each delivered lyrics result for its track.
     */
    private val initialLyricsUiState = lyricsLoadEvents
        .dataFlow()
        .filterNotNull()
        .filterNot {
            it.text.isNullOrEmpty() && it.synchronizedLines.isNullOrEmpty()
        }.onEach {
            addLyricsLogUseCase(createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, it.trackId))
        }
        .map { buildContent(it, -1.0) }

    /**
     * combine first emits once both flows have produced a value, then again on every new position
     * or load event. Events without usable lyrics are dropped rather than clearing the screen.
     */
    private val lyricsContentState = lyricsLoadEvents
        .combine(playerProgress) { loadEvent, progress ->
            val lyrics = loadEvent.dataOrNull ?: return@combine null
            if (lyrics.text.isNullOrEmpty() && lyrics.synchronizedLines.isNullOrEmpty()) {
                return@combine null
            }
            buildContent(lyrics, progress)
        }
        .filterNotNull()

    private val offlineState = connectivityState
        .filterNot { it }
        .map { MusicPlayerLyricsUiState.Offline }

    /**
     * merge applies no priority, so the most recent emission from any branch becomes the shown
     * state.
     */
    val uiState = merge(
        initialLyricsUiState,
        lyricsContentState,
        lyricsNotAvailable,
        loadingIndicator,
        offlineState
    )

    fun setLyricsEnabled(lyricsEnabled: Boolean) {
        trackLyricsEnabledUseCase.trackLyricsEnabled(lyricsEnabled)
    }

    private fun buildContent(lyrics: Lyrics, currentProgressInSeconds: Double): MusicPlayerLyricsUiState.Content {
        val title = lyrics.trackTitle
        val artists = lyrics.trackArtists
        // Synchronized lines take precedence over the plain lyrics text
        val contentText = if (lyrics.synchronizedLines.isNullOrEmpty()) {
            lyrics.text?.splitLyricLines()?.appendCopyright(lyrics.copyRight)
        } else {
            lineMapper.mapToTextLines(lyrics.synchronizedLines, currentProgressInSeconds)
                ?.appendCopyright(lyrics.copyRight)
        }
        return MusicPlayerLyricsUiState.Content(title, artists, contentText)
    }

    private fun List<LyricsTextLine>.appendCopyright(copyRightText: String?) =
        toMutableList().apply {
            add(LyricsTextLine.CopyRight(copyRightText ?: ""))
        }

    /**
     * Splits on CRLF, LF or a lone CR, so "a\r\nb\rc" gives three Normal lines. A trailing line
     * break adds an empty last line.
     */
    private fun String.splitLyricLines(): List<LyricsTextLine> {
        return this.split("\r?\n|\r".toRegex())
            .map { LyricsTextLine.Normal(it) }
    }
}
