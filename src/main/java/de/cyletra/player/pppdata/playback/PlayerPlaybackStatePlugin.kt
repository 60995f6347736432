/*
 * Turns player events into a stream of paused/playing states. Each call to invoke builds a flow;
 * collecting it registers a plugin for PlayerPaused, PlayClicked and Tick events. The plugin maps
 * each event to a PlayerPlaybackState whose flag is true when paused and sends it into the
 * channel. distinctUntilChanged drops repeats, so frequent Ticks only emit when the flag flips.
 * When collection ends, awaitClose removes the plugin.
 */
package de.cyletra.player.pppdata.playback

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayClicked
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlayerPlaybackStatePlugin(
    private val pluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    operator fun invoke(): Flow<PlayerPlaybackState> {

        // Created once per invoke call, so plugins from separate invoke calls get different names.
        val uuid = UUID.randomUUID()

        return channelFlow<PlayerPlaybackState> {

            val plugin = object : Plugin() {

                override val name = "PlayerPlaybackStateUseCasePlugin$uuid"
                override suspend fun onExecute(event: Event, reasons: List<Any>) {

                    if (!isActive) {
                        return
                    }

                    when (event) {
                        is PlayerPaused -> PlayerPlaybackState(true)
                        is PlayClicked -> PlayerPlaybackState(false)
                        is Tick -> PlayerPlaybackState(event.playerState.state == PlayerState.State.PAUSED)
                        else -> null
                    }?.let { send(it) }
                }
            }


            pluginApi.schedule(plugin, setOf(PlayerPaused::class, PlayClicked::class, Tick::class), durable = true)
            awaitClose {
                // The awaitClose block is not a suspend lambda, so removal runs in a coroutine on
                // cancellationScope rather than in the channelFlow scope being closed.
                cancellationScope.launch {
                    pluginApi.remove(plugin)
                }
            }
        }.distinctUntilChanged()
    }
}
