/*
 * Reports whether skipping the intro should be offered during playback. Collecting
 * observeSkipAvailable schedules two durable Tick plugins, both gated on a Content condition. One
 * fires while the position is between firstSecond and lastSecond and sends true. The other fires
 * once the position is after lastSecond and sends false. The flow has no deduplication, so every
 * matching Tick emits again. On close, both plugins are removed.
 */
package de.cyletra.player.pppdata.playback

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
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class PlayerSkipIntroAvailablePlugin(
    private val playerPluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {
    /**
     * Example with firstSecond 5 and lastSecond 90: a Tick at 30 emits true and a Tick at 95 emits
     * false. Before second 5 nothing is emitted, so collectors get no initial value.
     */
    fun observeSkipAvailable(firstSecond: Int, lastSecond: Int): Flow<Boolean> {
        return channelFlow {

            val startPlugin = object : Plugin() {
                // Fixed names carry no per-call suffix, so concurrent collectors register plugins
                // with identical names.
                override val name: String = "PlayerSkipIntroStart"
                override suspend fun onExecute(event: Event, reasons: List<Any>) {
                    this@channelFlow.send(true)
                }
            }
            playerPluginApi.schedule(
                plugin = startPlugin,
                events = setOf(Tick::class),
                conditions = listOf(Content(), Position.between(firstSecond, lastSecond)),
                durable = true
            )

            val stopPlugin = object : Plugin() {
                override val name: String = "PlayerSkipIntroStop"
                override suspend fun onExecute(event: Event, reasons: List<Any>) {
                    this@channelFlow.send(false)
                }
            }
            playerPluginApi.schedule(
                plugin = stopPlugin,
                events = setOf(Tick::class),
                conditions = listOf(Content(), Position.after(lastSecond)),
                durable = true
            )


            awaitClose {
                cancellationScope.launch {
                    // Both removals share one coroutine on cancellationScope, because the close
                    // block cannot suspend. The stop plugin is removed first, then the start
                    // plugin.
                    playerPluginApi.remove(stopPlugin)
                    playerPluginApi.remove(startPlugin)
                }
            }
        }
    }
}
