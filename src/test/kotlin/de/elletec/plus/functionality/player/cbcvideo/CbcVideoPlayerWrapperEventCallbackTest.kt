/*
 * Drives CbcVideoPlayerWrapperEventCallback with fake Actions that append each call's name to
 * calls, then compares the recorded order. The playlist builder always makes a one-track radio
 * playlist and varies two things: whether the track's player config holds an advertising slot, and
 * the playlist's hasAdvertisementBeforeAudio flag. Only the case with both set may produce
 * actions.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import de.elletec.plus.functionality.player.mediaplayer.entities.AdvertisingSlot
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wrapper's ad rule: only a playlist whose ads play before the audio steps the player around them. */
class CbcVideoPlayerWrapperEventCallbackTest {

    /**
     * JUnit creates a new instance for each test method, so this log always starts empty.
     */
    private val calls = mutableListOf<String>()
    private val actions = object : CbcVideoPlayerWrapper.EventCallback.Actions {
        override fun onStop() { calls += "stop" }
        override fun onPrevious() { calls += "previous" }
        override fun onNext() { calls += "next" }
    }
    /**
     * Unconfined runs any coroutine the callback starts at once on the caller's thread, up to its
     * first suspension, so the assertions can follow the calls directly.
     */
    private val callback = CbcVideoPlayerWrapperEventCallback(Dispatchers.Unconfined)

    private fun playlist(withAds: Boolean, adsBeforeAudio: Boolean): CbcPlaylist {
        // One PREROLL slot when ads are wanted, otherwise no slots at all.
        val slots = if (withAds) listOf(AdvertisingSlot("ad", emptyList(), emptyList(), emptyList(), 0, 0, AdType.PREROLL)) else emptyList()
        val track = CbcTrack(id = "rrn:radio:1", cbcStreamType = CbcStreamType.RADIO, playerConfig = PlayerConfig("p", emptyList(), slots))
        return CbcPlaylist(playlist = listOf(track), hasAdvertisementBeforeAudio = adsBeforeAudio)
    }

    @Test
    fun `ads before audio advance on a new playlist and stop then step back once playing`() = runBlocking {
        val adsFirst = playlist(withAds = true, adsBeforeAudio = true)
        callback.onPlaylistChanged(adsFirst, actions)
        callback.onPlaylistAction(adsFirst, actions)
        // onPlaylistChanged contributes "next", and onPlaylistAction then contributes "stop"
        // followed by "previous".
        assertEquals(listOf("next", "stop", "previous"), calls)
    }

    @Test
    fun `other playlists trigger no actions`() = runBlocking {
        // Each playlist lacks one of the two conditions: the first has a slot but no
        // ads-before-audio flag, the second has the flag but no slot.
        for (playlist in listOf(playlist(withAds = true, adsBeforeAudio = false), playlist(withAds = false, adsBeforeAudio = true))) {
            callback.onPlaylistChanged(playlist, actions)
            callback.onPlaylistAction(playlist, actions)
        }
        assertEquals(emptyList<String>(), calls)
    }
}
