/*
 * Turns player ticks into a Flow<Boolean> telling whether playback is in the end-of-content range.
 * Collecting it registers two durable tick plugins: one sends true under the in-range condition
 * and one sends false under the before-range condition. Both are removed when the collector stops.
 */
package de.cyletra.player.pppdata.playback

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.broker.condition.Position
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * cancellationScope serves only for removing plugins once a flow closes.
 */
class PlayerEndOfContentReachedPlugin(
    private val playerPluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    companion object

    /**
     * Emits true while playback is in the end-of-content range (after [position], or within the
     * last 10 seconds when [position] is null) and false before it.
     */
    fun observeEndOfContent(position: Int?): Flow<Boolean> {
        // Both plugin names embed this per-call UUID, so plugins from separate calls get distinct
        // names.
        val uuid = UUID.randomUUID()
        // Each matching tick sends a value, so distinctUntilChanged forwards only changes: sends
        // of false, false, true, true reach the collector as false, true.
        return callbackFlow {
            val inEndOfContentPlugin: Plugin =
                object : Plugin() {
                    override val name: String = "PlayerInEndOfContent$uuid"

                    override suspend fun onExecute(
                        event: Event,
                        reasons: List<Any>,
                    ) {
                        // Sends into the callbackFlow channel, suspending this execution while the
                        // channel's buffer is full.
                        send(true)
                    }
                }

            playerPluginApi.schedule(
                plugin = inEndOfContentPlugin,
                events = setOf(Tick::class),
                conditions = listOf<AbstractCondition>(
                    Content(),
                    if (position != null) {
                        Position.after(second = position)
                    } else {
                        Position.beforeEnd(second = 10)
                    },
                ),
                durable = true,
            )

            val beforeEndOfContentPlugin: Plugin =
                object : Plugin() {
                    override val name: String = "PlayerBeforeEndOfContent$uuid"

                    override suspend fun onExecute(
                        event: Event,
                        reasons: List<Any>,
                    ) {
                        send(false)
                    }
                }

            playerPluginApi.schedule(
                plugin = beforeEndOfContentPlugin,
                events = setOf(Tick::class),
                conditions = listOf<AbstractCondition>(
                    Content(),
                    if (position != null) {
                        Position.between(0, position)
                    } else {
                        // With a null position, the false plugin uses the negation of the same
                        // beforeEnd(10) condition that the true plugin uses.
                        Not(Position.beforeEnd(second = 10))
                    },
                ),
                durable = true,
            )

            // Runs on collector cancellation or channel close; the flow's own scope is ending
            // then, so removal is launched in cancellationScope.
            awaitClose {
                cancellationScope.launch {
                    playerPluginApi.remove(inEndOfContentPlugin)
                    playerPluginApi.remove(beforeEndOfContentPlugin)
                }
            }
        }.distinctUntilChanged()
    }
}
