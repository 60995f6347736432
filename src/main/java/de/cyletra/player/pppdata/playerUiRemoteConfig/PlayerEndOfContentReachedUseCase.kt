/*
 * Turns player ticks into a Boolean flow that says whether playback is in the end-of-content zone.
 * Each call builds a callbackFlow that schedules two Tick plugins with paired position conditions:
 * one sends true and the other sends false. Both plugins share the Content() condition and one
 * naming id. When the collector cancels, both plugins are removed from the API.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.broker.condition.Position
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Observes a Position. When position has been reached true is sent to the flow.
 * Observes the end of content. When remaining time is updated (tick) true or false is sent to a flow.
 */
class PlayerEndOfContentReachedUseCase(
    private val playerPluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    operator fun invoke(allowedReverseScrollingDurationInSeconds: Int?) = run {
        // The id is drawn once per call, outside callbackFlow, so every collection of the same
        // returned flow reuses these plugin names.
        val uniquePluginId = UUID.randomUUID()
        // Each matching tick sends a value again, and distinctUntilChanged on the result passes on
        // only changes, so ticks yielding true, true, false emit true, false.
        callbackFlow {
            val inEndOfContentPlugin = object : Plugin() {
                override val name: String
                    get() = "PlayerInEndOfContent$uniquePluginId"

                override suspend fun onExecute(event: Event, reason: List<Any>) {
                    send(true)
                }
            }
            // The only choice here is the position condition. With a value n it is
            // Position.after(n), and with null it falls back to Position.beforeEnd(10).
            playerPluginApi.schedule(
                inEndOfContentPlugin,
                setOf(Tick::class),
                null,
                listOf(
                    Content(),
                    allowedReverseScrollingDurationInSeconds
                        ?.let { Position.after(it) }
                        ?: Position.beforeEnd(10),
                ),
                true,
            )

            val beforeEndOfContentPlugin = object : Plugin() {
                override val name: String
                    get() = "PlayerBeforeEndOfContent$uniquePluginId"

                override suspend fun onExecute(event: Event, reason: List<Any>) {
                    send(false)
                }
            }
            // This registration mirrors the one above and sends false. With n it uses
            // Position.between(0, n), and with null it uses the negation of the same beforeEnd(10)
            // condition.
            playerPluginApi.schedule(
                beforeEndOfContentPlugin,
                setOf(Tick::class),
                null,
                listOf(
                    Content(),
                    allowedReverseScrollingDurationInSeconds
                        ?.let { Position.between(0, it) }
                        ?: Not(Position.beforeEnd(10)),
                ),
                true,
            )

            // awaitClose suspends the producer until the collector cancels. Its block is not a
            // suspend context, so the removals run in a coroutine launched on cancellationScope.
            awaitClose {
                cancellationScope.launch {
                    playerPluginApi.remove(inEndOfContentPlugin)
                    playerPluginApi.remove(beforeEndOfContentPlugin)
                }
            }
        }.distinctUntilChanged()
    }

    companion object
}
