/*
 * Exposes the player's paused state as a flow of PlayerPlaybackState. A single plugin listens to
 * PlayerPaused, PlayClicked and Tick events and maps each one to a state. Repeated states are
 * dropped, and cancelling the collector removes the plugin.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayClicked
import de.cyletra.vp2gen.PlayerPaused
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.UUID

class PlayerPlaybackStateUseCase(
    private val pluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    operator fun invoke() = run {
        val uniquePluginId = UUID.randomUUID()
        callbackFlow {
            val plugin = object : Plugin() {
                override val name: String
                    get() = "PlayerPlaybackStateUseCasePlugin$uniquePluginId"

                override suspend fun onExecute(event: Event, reason: List<Any>) {
                    // Only State.PAUSED on a Tick counts as paused, and any other state gives
                    // false. For example, a PlayerPaused, a PAUSED tick and then a PlayClicked
                    // emit paused = true once, then false.
                    when (event) {
                        is PlayerPaused -> send(PlayerPlaybackState(true))
                        is PlayClicked -> send(PlayerPlaybackState(false))
                        is Tick -> send(PlayerPlaybackState(event.playerState.state == PlayerState.State.PAUSED))
                        else -> Unit
                    }
                }
            }
            // Unlike the end-of-content use case, no condition list is passed here, and all three
            // event types are delivered to the same plugin.
            pluginApi.schedule(
                plugin,
                setOf(PlayerPaused::class, PlayClicked::class, Tick::class),
                null,
                null,
                true,
            )
            // The plugin is removed from a coroutine on cancellationScope because the awaitClose
            // block is not a suspend context.
            awaitClose {
                cancellationScope.launch {
                    pluginApi.remove(plugin)
                }
            }
        }.distinctUntilChanged()
    }
}
