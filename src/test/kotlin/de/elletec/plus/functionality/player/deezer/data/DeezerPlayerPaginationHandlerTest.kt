/*
 * Tests DeezerPlayerPaginationHandler with JDK dynamic proxies in place of its collaborators. The
 * wrapper proxy hands out the shared queue and index flows and records each addToQueue call in
 * added. The offline repository proxy serves a playlist of ids a to e and turns requested ids into
 * tracks. One test pages by calling fetchNextPage directly. The other only changes the queue flows
 * and expects the handler to fetch on its own.
 */
package de.elletec.plus.functionality.player.deezer.data

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.player.deezer.abstractions.DeezerPlayerWrapper
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerPaginationConfig
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The offline playlist's paging: a page of pageSize ids after the cursor id, and whether another page follows. */
class DeezerPlayerPaginationHandlerTest {

    /**
     * Sends every call on the proxy to answer with the method name and its arguments, or an empty
     * array when there are none. The proxy returns answer's result as it is, so the result must
     * fit the called method's return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Each entry holds the ids handed to addToQueue and its third argument, which the tests expect
     * to say whether another page follows.
     */
    private val added = mutableListOf<Pair<List<String>, Boolean?>>()
    private val queue = MutableStateFlow<List<RawTrack>>(emptyList())
    private val index = MutableStateFlow(0)

    /** The handler over the player's queue ([queue], [index]; [added] keeps what it adds) and a five-track offline playlist. */
    private fun handler(): DeezerPlayerPaginationHandler {
        // Records addToQueue and returns the shared flows for the two queue getters. Every other
        // method, addToQueue included, falls through to Unit.
        val wrapper = fake<DeezerPlayerWrapper> { name, args ->
            @Suppress("UNCHECKED_CAST")
            when (name) {
                "addToQueue" -> added += (args[0] as List<RawTrack>).map { it.id } to args[2] as Boolean?
                "getCurrentQueue" -> return@fake queue
                "getCurrentQueueIndex" -> return@fake index
            }
            Unit
        }
        // getPlaylistById always returns the five-id playlist. getTracksByIds builds one track for
        // each requested id with the context it was given, and the track builder asserts that
        // context.
        val offline = fake<MusicOfflineRepository> { name, args ->
            when (name) {
                "getPlaylistById" -> flowOf(LoadEvent.Success(playlist(listOf("a", "b", "c", "d", "e"))))
                "getTracksByIds" -> {
                    @Suppress("UNCHECKED_CAST")
                    flowOf(LoadEvent.Success((args[0] as List<String>).map { track(it, args[1] as TrackContext) }))
                }
                else -> null
            }
        }
        // The album and playlist repositories and the logger answer null to everything. Only the
        // offline-playlist path is exercised.
        return DeezerPlayerPaginationHandler(
            Dispatchers.Unconfined, wrapper, fake<MusicAlbumRepository> { _, _ -> null },
            fake<MusicPlaylistRepository> { _, _ -> null }, offline, fake<Logger> { _, _ -> null },
        )
    }

    @Test
    fun offlinePagesFollowTheCursorUntilTheLastId() {
        val handler = handler()
        // Page size 2 with cursor "b". The first fetch gives c and d with e still left (true), the
        // second gives e (false), and the third finds no cursor and adds nothing.
        handler.enablePagination(DeezerPlayerPaginationConfig(DeezerPaginationPlayableContext.OfflinePlaylist("p", 2), "b"))
        handler.fetchNextPage()
        handler.fetchNextPage()
        handler.fetchNextPage()

        // c,d follow b and e is still left; e is the last page; with no cursor left nothing more is fetched.
        assertEquals(listOf(listOf("c", "d") to true, listOf("e") to false), added)
    }

    @Test
    fun theQueueFetchesTheNextPageOnceAtMostThreeTracksFollowTheCurrentOne() {
        // The handler is not kept in a variable. Every fetch in this test must come from setting
        // queue and index.
        handler().enablePagination(DeezerPlayerPaginationConfig(DeezerPaginationPlayableContext.OfflinePlaylist("p", 2), "b"))
        // Index 0 in a five-track queue leaves four tracks after the current one, which is above
        // the threshold.
        queue.value = listOf("a", "b", "x", "y", "z").map { RawTrack(it) }
        // four tracks follow the first: nothing yet; three follow the second: the next page comes
        assertEquals(emptyList<Any>(), added)
        // Index 1 leaves three tracks (x, y, z). The page fetched is still c and d after cursor
        // "b", not anything derived from the queue's own ids.
        index.value = 1
        assertEquals(listOf(listOf("c", "d") to true), added)
    }

    /**
     * Only the id list matters; tracksCount follows its size and every other field is a fixed
     * filler.
     */
    private fun playlist(ids: List<String>) = Playlist(
        id = "p", title = "p", description = null, pictures = null, isFavorite = false, tracksCount = ids.size,
        duration = 0, user = null, isOwner = false, isFromFavoritesTracks = false, creationDate = "", shareUrl = null,
        tracks = ids.map { RawTrack(it) },
    )

    /**
     * Asserts that the handler asks for tracks in the context of playlist "p" as a PLAYLIST.
     */
    private fun track(id: String, context: TrackContext) = Track(
        id = id, title = id, duration = 1, album = null, media = null,
        context = context.also { assertEquals(TrackContext("p", MediaType.PLAYLIST), it) },
    )
}
