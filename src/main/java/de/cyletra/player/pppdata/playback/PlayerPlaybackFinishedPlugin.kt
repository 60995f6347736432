/*
 * Exposes ContentFinished events as a Flow<Unit>: collecting it schedules a durable plugin for
 * that event with no conditions, and each execution sends Unit. The plugin is removed once the
 * collector stops. Unlike the end-of-content flow, repeated emissions are not collapsed.
 */
package de.cyletra.player.pppdata.playback

import de.cyletra.vp2gen.ContentFinished
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class PlayerPlaybackFinishedPlugin(
    private val pluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    fun observePlaybackFinished(): Flow<Unit> {
        return callbackFlow {
            val plugin =
                object : Plugin() {
                    // The name is fixed, so every collection registers a plugin under this same
                    // name.
                    override val name: String = "PlayerPlaybackFinishedPlugin"

                    override suspend fun onExecute(
                        event: Event,
                        reasons: List<Any>,
                    ) {
                        send(Unit)
                    }
                }

            pluginApi.schedule(
                plugin = plugin,
                events = setOf(ContentFinished::class),
                durable = true,
            )

            awaitClose {
                // Launched in cancellationScope because the flow's own scope is ending when
                // awaitClose runs.
                cancellationScope.launch {
                    pluginApi.remove(plugin)
                }
            }
        }
    }
}
