/*
 * Drives DeezerPlayerWrapperImpl with a proxy engine and the real AudioFocusControllerImpl over
 * Robolectric's shadow of AudioManager. The first test sets the shadow's next focus response
 * before each play(). It then sends focus changes to the listener of the last focus request,
 * watching the play and pause calls the engine receives and whether a request was abandoned. The
 * second test gives the engine a queue proxy backed by a mutable list and checks a reorder from
 * the first place to the last.
 */
package de.elletec.plus.functionality.player.audiofocus

import android.content.Context
import android.media.AudioManager
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.api.DeezerPlayerSettings
import com.garlemex.sdk.player.api.DeezerQueueList
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.music.abstractions.MusicTrackRepository
import de.elletec.plus.functionality.player.deezer.data.DeezerHandleErrorUseCase
import de.elletec.plus.functionality.player.deezer.data.offline.DeezerPlayerWrapperImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Audio focus on the music player (F8): playback starts only when the system grants the focus; losing it (for good or
 * for a moment) pauses and gives the focus back, a loss that allows ducking changes nothing, and regaining it plays.
 */
@RunWith(RobolectricTestRunner::class)
class AudioFocusDecisionsTest {

    /**
     * Synchronized so appends from any thread are safe; the assertions compare toList() snapshots
     * of it.
     */
    private val engineCalls = Collections.synchronizedList(mutableListOf<String>())

    /**
     * A dynamic proxy that passes each method name to answer and ignores the arguments; by default
     * every call returns null.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun playbackFollowsTheFocusTheSystemGrantsTakesAndReturns() {
        val context = RuntimeEnvironment.getApplication()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val settings = proxy<DeezerPlayerSettings>()
        // the music engine: only its play and pause calls matter here
        val engine = proxy<DeezerPlayer> { name ->
            if (name == "play" || name == "pause") engineCalls += name
            // getSettings is answered with the settings proxy, and every other call, play and
            // pause included, returns null.
            if (name == "getSettings") settings else null
        }
        // The Unconfined dispatchers run the wrapper's and the controller's coroutines on the test
        // thread until they suspend, so effects show right after each call; the last lambda throws
        // if paging is ever asked for.
        val player = DeezerPlayerWrapperImpl(
            context, Dispatchers.Unconfined, DeezerHandleErrorUseCase(), GetAuthStateUseCase(proxy<AuthenticationRepository>()),
            engine, proxy<MusicTrackRepository>(), proxy<Logger>(),
            AudioFocusControllerImpl(audioManager, Dispatchers.Unconfined), { error("no paging here") },
        )
        // The shadow sets the next focus answer and records the focus requests that were made and
        // abandoned.
        val audio = shadowOf(audioManager)

        // refused focus: the engine is not started
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        // With focus refused, play() stops before it reaches the engine.
        player.play()
        assertEquals(emptyList<String>(), engineCalls.toList())
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        // The granted request lets the call through to the engine's play.
        player.play()
        assertEquals(listOf("play"), engineCalls.toList())

        // The listener the controller registered with its request; calling it plays the system's
        // part in the focus changes below.
        val focus = audio.lastAudioFocusRequest.listener
        // A transient loss that allows ducking neither pauses playback nor abandons the focus.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        assertEquals(listOf("play"), engineCalls.toList())
        assertNull(audio.lastAbandonedAudioFocusRequest)
        // A transient loss pauses the engine and abandons the request.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(listOf("play", "pause"), engineCalls.toList())
        assertNotNull(audio.lastAbandonedAudioFocusRequest)
        // Regaining focus after the transient loss plays again.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertEquals(listOf("play", "pause", "play"), engineCalls.toList())
        // A permanent loss pauses as well.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertEquals(listOf("play", "pause", "play", "pause"), engineCalls.toList())
    }

    @Test
    fun aTrackMovedToTheEndOfTheQueueStaysInIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Three playables, t1 to t3, with the same TRACK context; the list is mutable so the queue
        // proxy can change it.
        val items = listOf("t1", "t2", "t3").map { TrackDeezerPlayable(it, null, DeezerPlayingContext(DeezerContextType.TRACK, "c")) }.toMutableList()
        // the engine's queue: removals and insertions change [items] and report success at once
        @Suppress("UNCHECKED_CAST")
        val queue = Proxy.newProxyInstance(DeezerQueueList::class.java.classLoader, arrayOf(DeezerQueueList::class.java)) { _, method, args ->
            when (method.name) {
                "getItems" -> items.toList()
                "removeAt" -> (args[1] as DeezerCallback<Any?>).onSuccess(items.apply { removeAt(args[0] as Int) }.toList())
                "insertPlayable" -> (args[1] as DeezerCallback<Any?>).onSuccess(items.apply { add(args[2] as Int, args[0] as TrackDeezerPlayable) }.toList())
                else -> null
            }
        } as DeezerQueueList
        val settings = proxy<DeezerPlayerSettings>()
        // The engine hands out the queue proxy through getQueue and the settings through
        // getSettings.
        val engine = proxy<DeezerPlayer> { name -> if (name == "getSettings") settings else if (name == "getQueue") queue else null }
        val player = DeezerPlayerWrapperImpl(
            context, Dispatchers.Unconfined, DeezerHandleErrorUseCase(), GetAuthStateUseCase(proxy<AuthenticationRepository>()),
            engine, proxy<MusicTrackRepository>(), proxy<Logger>(),
            AudioFocusControllerImpl(audioManager, Dispatchers.Unconfined), { error("no paging here") },
        )

        // the first track dragged to the last place
        player.reorderTrack(0, 2)
        // items, changed only through the queue proxy's removeAt and insertPlayable, must end up
        // as t2, t3, t1.
        assertEquals(listOf("t2", "t3", "t1"), items.map { it.id })
    }
}
