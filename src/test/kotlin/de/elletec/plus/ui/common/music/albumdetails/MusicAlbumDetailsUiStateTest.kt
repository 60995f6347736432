/*
 * Feeds fixed sequences of MusicAlbumDetailsUiStateEvent through aggregateToUiState and compares
 * every emitted state, Initial included. Events differ only in their album and error state;
 * refreshing, tracks and streaming are the same in all of them.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.TrackAlbumHeader
import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job F3: the album screen's state machine (aggregateToUiState, fed by MusicAlbumDetailsViewModel's ui state
 * events): an error before content shows no album; once the album is shown, a later error or empty event keeps it;
 * going offline always wins.
 */
class MusicAlbumDetailsUiStateTest {

    /**
     * The album carried by every event that has content.
     */
    private val album = Album(
        id = "302127", title = "Weites Land", duration = 570, artists = emptyList(), releaseDate = "2022-09-01",
        recordLabel = null, isFavorite = false, pictures = null, tracksCount = 3, type = "ALBUM",
    )
    private val online = MusicErrorState(isConnected = true, isBlocked = false, appError = null)
    /**
     * Connected and not blocked, but with a NotFound API error.
     */
    private val failed = online.copy(appError = CoreError.Api.NotFound)

    /**
     * Collects the finite flow into a list, so each assertion sees the whole state sequence.
     */
    private fun states(vararg events: MusicAlbumDetailsUiStateEvent) =
        runBlocking { flowOf(*events).aggregateToUiState().toList() }

    private fun event(album: Album?, errorState: MusicErrorState) =
        MusicAlbumDetailsUiStateEvent(isRefreshing = false, album = album, tracks = emptyList<Any>(), errorState = errorState, canStream = true)

    @Test
    fun contentStaysThroughErrorsButNotOffline() {
        // With no tracks in any event, the expected list holds only TrackAlbumHeader; the final
        // true matches canStream.
        val content = MusicAlbumDetailsUiState.Content(false, album, listOf(TrackAlbumHeader), true)
        assertEquals(
            listOf(MusicAlbumDetailsUiState.Initial, MusicAlbumDetailsUiState.NoAlbum(false)),
            states(event(null, failed)),
        )
        // Trace: album online gives Content; an error without album keeps it; an empty online
        // event keeps it; the album while disconnected gives Offline.
        assertEquals(
            listOf(MusicAlbumDetailsUiState.Initial, content, content, content, MusicAlbumDetailsUiState.Offline),
            states(event(album, online), event(null, failed), event(null, online), event(album, online.copy(isConnected = false))),
        )
    }
}
