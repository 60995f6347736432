/*
 * Steers playback around advertising in response to playlist events from the video player wrapper.
 * When a playlist with ads loads, a plugin is scheduled for the AfterAdSlot event. When that event
 * fires, or when onPlaylistAction is called, applyAdActions stops playback and steps back if the
 * ad plays before the audio. onPlaylistChanged instead steps forward in that same case.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.AfterAdSlot
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CbcVideoPlayerWrapperEventCallback @Inject constructor(
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : CbcVideoPlayerWrapper.EventCallback {

    private fun applyAdActions(
        playlist: CbcPlaylist,
        actions: CbcVideoPlayerWrapper.EventCallback.Actions,
    ) {
        // Both conditions must hold, so ads that do not come before the audio are left alone.
        // onStop is called before onPrevious.
        when (playlist.hasAdvertisement() && playlist.hasAdvertisementBeforeAudio) {
            true -> {
                actions.onStop()
                actions.onPrevious()
            }
            false -> Unit
        }
    }

    override fun onPlaylistLoaded(playlist: CbcPlaylist, actions: CbcVideoPlayerWrapper.EventCallback.Actions, playerPluginApi: PlayerPluginApi) {
        when (playlist.hasAdvertisement()) {
            // The plugin captures the playlist and actions passed to this call and uses them each
            // time the event fires.
            true -> playerPluginApi.schedule(
                plugin = object : Plugin() {
                    override val name: String
                        get() = "AfterAdPlugin"

                    override suspend fun onExecute(event: Event, reasons: List<Any>) {
                        applyAdActions(playlist, actions)
                        return Unit
                    }
                },
                events = setOf(
                    AfterAdSlot::class,
                ),
            )
            false -> Unit
        }
    }

    override fun onPlaylistChanged(playlist: CbcPlaylist, actions: CbcVideoPlayerWrapper.EventCallback.Actions) {
        when (playlist.hasAdvertisement() && playlist.hasAdvertisementBeforeAudio) {
            // Uses the same condition as applyAdActions, but moves forward instead of back.
            true -> actions.onNext()
            false -> Unit
        }
    }

    override suspend fun onPlaylistAction(playlist: CbcPlaylist, actions: CbcVideoPlayerWrapper.EventCallback.Actions) {
        // Runs the actions on the main dispatcher and suspends the caller until they finish.
        withContext(mainDispatcher) {
            applyAdActions(playlist, actions)
        }
    }
}
