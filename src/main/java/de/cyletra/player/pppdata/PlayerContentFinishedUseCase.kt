package de.cyletra.player.pppdata

import de.cyletra.vp2gen.ContentFinished
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Observes `ContentFinished` events emitted by the player.
 *
 * This use case registers a temporary plugin and removes it
 * when the flow collection ends.
 */
internal class PlayerContentFinishedUseCase(
    private val pluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {
    /**
     * Each collection registers its own plugin, which stays scheduled until that collection ends.
     */
    fun observeContentFinished(): Flow<Unit> = channelFlow {
        val plugin = object : Plugin() {
            override val name = "PlayerContentFinishedUseCasePlugin"

            override suspend fun onExecute(
                event: Event,
                reasons: List<Any>,
            ) {
                // send suspends while the channel buffer is full, so a slow collector delays this
                // plugin's execution.
                send(Unit)
            }
        }

        pluginApi.schedule(
            plugin,
            setOf(ContentFinished::class),
            durable = true,
        )

        /**
         * Removes the plugin in the use-case scope once the flow collection ends.
         */
        awaitClose {
            // The flow's own scope may already be cancelled here, so removal runs in a separate
            // scope and may finish after collection ends.
            cancellationScope.launch {
                pluginApi.remove(plugin)
            }
        }
    }
}
