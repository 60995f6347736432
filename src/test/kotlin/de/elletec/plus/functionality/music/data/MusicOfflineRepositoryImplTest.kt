/*
 * Builds MusicOfflineRepositoryImpl from proxy stubs that write the names of the storing calls
 * into one shared list. Its DeviceRestrictionRepository sits on a stateful data source that
 * answers Loading and then a chosen registration event. The first test checks two things: a
 * refused or failed registration is reported on observeOfflineStatus and stores nothing, while a
 * successful one saves the album and starts its downloads. The second test checks the album-level
 * state that is worked out from the per-track offline states.
 */
package de.elletec.plus.functionality.music.data

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.DeviceRestrictionError
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerOfflineDatasource
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleId
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionDataSource
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Offline albums: the device registration gate before anything is stored, and the album's overall download state. */
@RunWith(RobolectricTestRunner::class)
class MusicOfflineRepositoryImplTest {

    /**
     * A proxy for interface type that hands each call's method name and arguments to answer, with
     * an empty array when a call has no arguments; with the default answer every call returns
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * Shared by every stub of a test instance, so it collects calls from all the repositories
     * built in one test; the first test relies on the failing cases adding nothing before the
     * success case runs.
     */
    private val calls = mutableListOf<String>()

    /**
     * Four tracks, so each downloaded track makes up a quarter of the album's progress.
     */
    private val album = Album(
        id = "al1", title = "A", duration = 0, artists = emptyList(), releaseDate = "", recordLabel = null,
        isFavorite = false, pictures = null, tracksCount = 4, type = "ALBUM", tracks = listOf("t1", "t2", "t3", "t4").map { RawTrack(it) },
    )

    /**
     * trackStates feeds getOfflineStates. The local music stub answers observeAlbumState with the
     * album and records every other call, and the DeezerOfflineDatasource stub records every call
     * except its two reading calls. The stateful stub answers any call with Loading followed by
     * registration.
     */
    private fun repository(registration: LoadEvent<Boolean>, trackStates: Map<String, TrackOfflineState> = emptyMap()) =
        MusicOfflineRepositoryImpl(
            stub(LocalMusicDatasource::class.java) { name, _ ->
                if (name == "observeAlbumState") flowOf(album) else { calls += name; Unit }
            },
            stub(DeezerOfflineDatasource::class.java) { name, _ ->
                when (name) {
                    "getOfflineStates" -> flowOf(trackStates)
                    "getError" -> emptyFlow<Any>()
                    else -> { calls += name; Unit }
                }
            },
            stub(OfflineImageDataSource::class.java) { name, _ -> calls += name; Unit },
            stub(ProfilesRepository::class.java) { _, _ -> flowOf(Profile("p1", "a1", "i1", "t", "P", "x", ProfileType.DEFAULT)) },
            DeviceRestrictionRepository(
                DeviceRestrictionDataSource(
                    ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build(),
                    stub(StatefulGraphQlDataSource::class.java) { _, _ -> flowOf(LoadEvent.Loading, registration) },
                ),
            ),
            stub(SettingsRepository::class.java) { _, _ -> flowOf("device1") },
            stub(FeatureTogglesRepository::class.java) { _, _ -> flowOf(FeatureToggle(FeatureToggleId("restriction"), isEnabled = true)) },
            Dispatchers.Unconfined,
        )

    /**
     * The single track passed to insertAlbum along with the four-track album.
     */
    private val track = Track(id = "t1", title = "t1", duration = 1, album = null, media = null, context = TrackContext("t1", de.elletec.plus.entities.common.MediaType.TRACK))

    @Test
    fun albumIsStoredOnlyWhenTheDeviceRegistrationSucceeds() = runBlocking {
        // A refusal, Success(false), must be reported as DEVICE_RESTRICTED, and a failed call, an
        // Error with NoConnection, as REGISTRATION_FAILED.
        listOf(
            LoadEvent.Success(false) to DeviceRestrictionError.DEVICE_RESTRICTED,
            LoadEvent.Error(CoreError.Client.NoConnection) to DeviceRestrictionError.REGISTRATION_FAILED,
        ).forEach { (answer, expected) ->
            val repository = repository(answer)
            // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
            // subscribed when insertAlbum reports; a collector started later could miss a status
            // that is not replayed.
            val reported = async(start = CoroutineStart.UNDISPATCHED) { repository.observeOfflineStatus().first() }
            repository.insertAlbum(album, listOf(track))
            // withTimeout turns a report that never comes into a TimeoutCancellationException
            // after five seconds instead of a test that hangs.
            assertEquals(expected, withTimeout(5_000) { reported.await() })
            // An empty list shows that nothing was saved or downloaded while the gate was failing.
            assertEquals(emptyList<String>(), calls)
        }

        repository(LoadEvent.Success(true)).insertAlbum(album, listOf(track))
        // With the device registered, the album is saved first, then the tracks are downloaded,
        // then the image data source's download runs, in that order.
        assertEquals(listOf("saveAlbum", "downloadTracks", "download"), calls)
    }

    @Test
    fun albumStateCountsDownloadedTracksAndMissingStatesAsNotDownloaded() = runBlocking {
        // Three of the four tracks are DOWNLOADED and t4 has no entry at all.
        val states = mapOf("t1" to TrackOfflineState.DOWNLOADED, "t2" to TrackOfflineState.DOWNLOADED, "t3" to TrackOfflineState.DOWNLOADED)
        val state = repository(LoadEvent.Success(true), states).getAlbumOfflineState(album).first()
        // The missing state counts as not downloaded, so 3 of 4 gives Downloading(0.75); the
        // fraction is compared by equality, so it must come out as exactly 0.75.
        assertEquals(OverallOfflineState.Downloading(0.75), state)
        val all = states + ("t4" to TrackOfflineState.DOWNLOADED)
        // Once t4 is DOWNLOADED too, the state is Downloaded and not Downloading(1.0).
        assertEquals(OverallOfflineState.Downloaded, repository(LoadEvent.Success(true), all).getAlbumOfflineState(album).first())
    }
}
