/*
 * Turns the player's plugin scheduler into a Flow of booleans. Each collection registers two
 * plugins on Tick events: one gated by a position range that emits true, and one gated by a
 * position past endTime that emits false. When collection ends, both plugins are removed on a
 * separate coroutine scope.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Position
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Observes whether skip-intro should be shown for the current content.
 *
 * API shape:
 * - yields true while the playhead is within the supplied [startTime, endTime] range
 * - yields false once the playhead is after endTime
 */
internal class PlayerSkipIntroAvailableUseCase(
    private val playerPluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    /**
     * Nothing filters the values, so whatever the two plugins send reaches the collector as is,
     * and every collector registers its own pair of plugins.
     */
    fun observeSkipAvailable(
        startTime: Int,
        endTime: Int,
    ): Flow<Boolean> = callbackFlow {
        val startPlugin = object : Plugin() {
            override val name: String = "PlayerSkipIntroStart"

            override suspend fun onExecute(
                event: Event,
                reasons: List<Any>,
            ) {
                // send suspends while the callbackFlow buffer is full, which pauses this plugin's
                // onExecute until the collector catches up.
                send(true)
            }
        }
        val stopPlugin = object : Plugin() {
            override val name: String = "PlayerSkipIntroStop"

            override suspend fun onExecute(
                event: Event,
                reasons: List<Any>,
            ) {
                send(false)
            }
        }

        playerPluginApi.schedule(
            plugin = startPlugin,
            events = setOf(Tick::class),
            conditions = listOf(
                Content(),
                Position.between(startTime, endTime),
            ),
            durable = true,
        )
        // The after(endTime) condition makes the false signal follow the range above.
        playerPluginApi.schedule(
            plugin = stopPlugin,
            events = setOf(Tick::class),
            conditions = listOf(
                Content(),
                Position.after(endTime),
            ),
            durable = true,
        )

        // Plugins are removed asynchronously once the flow collector goes away
        awaitClose {
            // This launches on cancellationScope, not the flow's own producer scope, because that
            // scope is closing when this block runs.
            cancellationScope.launch {
                playerPluginApi.remove(stopPlugin)
                playerPluginApi.remove(startPlugin)
            }
        }
    }
}
