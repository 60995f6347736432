/*
 * Runs UpdateMusicOfflineUseCase once over a single stored album and an online copy of it, with
 * the offline repository as a proxy. The proxy answers the reading calls and records every other
 * call together with its first argument. Streaming rights come from the Music permission, read
 * through a guest auth state's JWTReader, and the storage check uses a Robolectric StatFs shadow
 * registered with a million blocks in total, free and available. The tests compare the recorded
 * calls: a changed album is inserted again, its new tracks downloaded and its dropped ones
 * deleted; an unchanged album leads to no call; without streaming rights the album and its tracks
 * are deleted.
 */
package de.elletec.plus.functionality.music.offline

import android.os.StatFs
import de.elletec.plus.entities.common.Audiobooks
import de.elletec.plus.entities.common.General
import de.elletec.plus.entities.common.Music
import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.entities.common.Podcasts
import de.elletec.plus.entities.common.Streaming
import de.elletec.plus.entities.common.WatchFeatures
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** The offline sync: which tracks of a stored album are downloaded, which removed, and when the album goes. */
@RunWith(RobolectricTestRunner::class)
class UpdateMusicOfflineUseCaseTest {

    /**
     * A proxy for interface type that hands each call's method name and arguments to answer, with
     * an empty array for calls without arguments; by default every call returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * The name and first argument of each offline repository call the stub does not answer, in
     * call order; the list is shared by the run() calls of one test.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * Every album built here has the id al1, so the offline and online copies are the same album,
     * and tracksCount follows the number of ids.
     */
    private fun album(title: String, vararg trackIds: String) = Album(
        id = "al1", title = title, duration = 0, artists = emptyList(), releaseDate = "", recordLabel = null,
        isFavorite = false, pictures = null, tracksCount = trackIds.size, type = "ALBUM", tracks = trackIds.map { RawTrack(it) },
    )

    /**
     * The assertions need track("t3") to equal what the track repository stub returns; both are
     * built by this function from the same id.
     */
    private fun track(id: String) = Track(id = id, title = id, duration = 1, album = null, media = null, context = TrackContext(id, de.elletec.plus.entities.common.MediaType.TRACK))

    /**
     * Builds the whole use case with its collaborators and calls invoke() once, blocking until it
     * returns.
     */
    private fun run(canStream: Boolean, offline: Album, online: Album) = runBlocking {
        // The StatFs shadow is keyed by this path, so the same string is used both to register the
        // stats and to create StatFs below.
        val path = File("/tmp").path
        ShadowStatFs.registerStats(path, 1_000_000, 1_000_000, 1_000_000)
        // Answers the four reading calls with flows: no playlists, the single offline album, no
        // offline tracks and no offline states.
        val offlineRepo = stub(MusicOfflineRepository::class.java) { name, args ->
            when (name) {
                "getAllPlaylists" -> flowOf(emptyList<Any>())
                "getAllAlbums" -> flowOf(listOf(offline))
                "getTracksByIds" -> flowOf(LoadEvent.Success(emptyList<Track>()))
                "getTracksIdsWithOfflineState" -> flowOf(emptyList<Any>())
                else -> { calls += name to args.firstOrNull(); Unit }
            }
        }
        val albums = object : MusicAlbumRepository {
            // The online album arrives as Success after a Loading event.
            override fun fetchAlbum(albumId: String, refreshOnSubscribe: Boolean) = flowOf(LoadEvent.Loading, LoadEvent.Success(online))
            override fun fetchAlbumPage(albumId: String, endCursor: String?) = flowOf<LoadEvent<Nothing>>()
        }
        // Answers any call with a Success list of tracks built from the id list in the first
        // argument, for example [t3] gives [track("t3")].
        val tracks = stub(MusicTrackRepository::class.java) { _, args ->
            flowOf(LoadEvent.Success((args[0] as List<*>).map { track(it as String) }))
        }
        // canStream goes in as the first Music field, the only one the tests change.
        val music = Music(canStream, true, true, 1)
        val permissions = Permissions(
            General(false, false, 1, false), Streaming(false, false, false, false, false, "", "", 1, false, false),
            Podcasts(false, false, false), music, Audiobooks(false, false, false, false, false, false, false, false), WatchFeatures(false, false),
        )
        // The permissions reach the use case only through readPermissions of this JWTReader; any
        // other call returns null.
        val jwt = stub(JWTReader::class.java) { name, _ -> if (name == "readPermissions") permissions else null }
        val auth = stub(AuthenticationRepository::class.java) { name, _ ->
            if (name == "getAuthState") flowOf(AppAuthState.Guest(jwt, "token")) else null
        }
        // No profile is selected: the profiles stub emits null.
        val profiles = stub(ProfilesRepository::class.java) { _, _ -> flowOf(null) }
        // The same StatFs-backed check is handed both to the download use case and to the sync.
        val space = IsStorageSpaceSufficientUseCase(stub(Logger::class.java) { _, _ -> Unit }, StatFs(path))
        UpdateMusicOfflineUseCase(
            offlineRepo, albums, stub(MusicPlaylistRepository::class.java), tracks,
            DownloadAlbumWithTracksUseCase(offlineRepo, albums, space, Clock.System),
            DeleteOfflineAlbumUseCase(offlineRepo), DeleteOfflinePlaylistUseCase(offlineRepo), space,
            GetMusicPermissionsUseCase(GetAuthStateUseCase(auth), GetSelectedProfileUseCase(profiles)),
        ).invoke()
    }

    @Test
    fun changedAlbumDownloadsNewTracksAndRemovesDroppedOnes() {
        // The old album has t1 and t2, the online New album has t2 and t3: the title differs, t3
        // is new, t1 is dropped and t2 stays.
        val online = album("New", "t2", "t3")
        run(canStream = true, offline = album("Old", "t1", "t2"), online = online)
        // Expected order: insert the online album, download the one new track, then delete the
        // dropped id.
        assertEquals(
            listOf("insertAlbum" to online, "insertAndDownloadTracks" to listOf(track("t3")), "safelyDeleteTracks" to listOf("t1")),
            calls,
        )
    }

    @Test
    fun unchangedAlbumStaysAndWithoutStreamingRightTheAlbumAndItsTracksGo() {
        // Same title and same track list, with streaming rights: no call is recorded.
        run(canStream = true, offline = album("Same", "t1"), online = album("Same", "t1"))
        assertEquals(emptyList<Any>(), calls)
        // The list is still empty after the first run, so only the second run's calls are
        // compared.
        run(canStream = false, offline = album("Same", "t1"), online = album("Same", "t1"))
        // The album is deleted by its id al1, then its only track t1.
        assertEquals(listOf("deleteAlbum" to "al1", "safelyDeleteTracks" to listOf("t1")), calls)
    }
}
