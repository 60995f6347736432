/*
 * Checks the start time the progress restorer gives the track at the chosen index, using the
 * progress the server stored for it and the current sign-in state. Each case builds a fake
 * progress repository and an auth stub, restores a two-track list at index 1, and confirms the
 * first track stays at 0. It then returns the second track's start time for the test to compare.
 * The auth stub and the logger are JDK proxies that answer by method name, so only getAuthState
 * gets a real answer.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs D1/G6: where a video or episode resumes, from the progress the server stored for it. */
class ProgressRestoreRulesTest {

    /**
     * Every call on the proxy goes to answer with just the method name, so arguments are ignored
     * and any method without a case returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    /**
     * A signed-in state, whose JWTReader stub answers every call with null.
     */
    private val signedIn = AppAuthState.SignedIn(stub(JWTReader::class.java), "id", "access", "refresh")
    private val guest = AppAuthState.Guest(stub(JWTReader::class.java), "access")
    /**
     * Two podcast tracks, "a" and "b", with empty variant lists, since only their ids and start
     * times matter here.
     */
    private val tracks = listOf("a", "b").map { CbcTrack(id = it, cbcStreamType = CbcStreamType.PODCAST, playerConfig = PlayerConfig(it, emptyList())) }

    private fun startOfSecondTrack(auth: AppAuthState, progress: MediaProgress) = runBlocking {
        val repository = object : RemoteMediaProgressRepository {
            // Whatever media id is asked for gets the case's progress under that id, so the
            // restored track always sees the progress under test.
            override fun getMediaProgress(mediaId: String) =
                flowOf(LoadEvent.Success(progress.copy(id = mediaId)))
            override fun getMediaProgressForParent(parentId: String, mediaIds: List<String>) = flowOf(LoadEvent.Success(emptyList<MediaProgress>()))
            override fun storeMediaProgress(progress: MediaEventViewProgress) = flowOf(LoadEvent.Success(Unit))
        }
        // Only getAuthState is answered; any other call on the auth repository returns null.
        val authRepository = stub(AuthenticationRepository::class.java) { if (it == "getAuthState") flowOf(auth) else null }
        val restored = MediaPlayableProgressRestorer(GetMediaProgressUseCase(GetAuthStateUseCase(authRepository), repository), stub(Logger::class.java))
            .restoreProgressAt(tracks, 1)
        // A track before the chosen index is expected to keep start time 0.
        assertEquals(0, restored[0].startAtTime)
        restored[1].startAtTime
    }

    @Test
    fun playbackResumesThreeSecondsBeforeTheStoredPosition() {
        // 120 s stored gives 120 − 3 = 117. With 2 s stored, 2 − 3 would be negative, and the
        // expected 0 shows the result is held at the start.
        assertEquals(117, startOfSecondTrack(signedIn, MediaProgress(progressAbsolute = 120, progressRelative = 0.5)))
        assertEquals(0, startOfSecondTrack(signedIn, MediaProgress(progressAbsolute = 2, progressRelative = 0.01)))
    }

    @Test
    fun finishedMediaAndGuestsStartFromTheBeginning() {
        // Relative progress 1.0 counts as finished, so playback starts at 0. A guest also starts
        // at 0, even with 120 s stored.
        assertEquals(0, startOfSecondTrack(signedIn, MediaProgress(progressAbsolute = 300, progressRelative = 1.0)))
        assertEquals(0, startOfSecondTrack(guest, MediaProgress(progressAbsolute = 120, progressRelative = 0.5)))
    }
}
