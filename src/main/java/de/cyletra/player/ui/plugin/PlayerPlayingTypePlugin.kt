/*
 * Turns player lifecycle events into a stream of PlayingType values. observeSkipAvailable builds a
 * callbackFlow and, for each collection, schedules three durable anonymous plugins on the
 * PlayerPluginApi, each of which sends one fixed type whenever its event classes fire. When the
 * collector goes away, awaitClose launches removal of all three plugins on cancellationScope.
 */
package de.cyletra.player.ui.plugin

import de.cyletra.vp2gen.AfterAdSlot
import de.cyletra.vp2gen.AfterNonLinearAd
import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.BeforeNonLinearAdStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.OnAdStarted
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayerPlayingTypePlugin(
    private val playerPluginApi: PlayerPluginApi,
    private val cancellationScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    enum class PlayingType { NonLinearAd, Content, FullscreenAd }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeSkipAvailable(): Flow<PlayingType?> = callbackFlow {
        val nonLinearAdPlugin = object : Plugin() {
            override val name = "PlayerNonLinearAdPlugin"
            override suspend fun onExecute(event: Event, reasons: List<Any>) {
                // isActive refers to the callbackFlow's producer scope, so nothing is sent once
                // the collector has cancelled.
                if (isActive) send(PlayingType.NonLinearAd)
            }
        }
        playerPluginApi.schedule(nonLinearAdPlugin, setOf(BeforeNonLinearAdStart::class), durable = true)
        val fullscreenAdPlugin = object : Plugin() {
            override val name = "PlayerFullscreenAdPlugin"
            override suspend fun onExecute(event: Event, reasons: List<Any>) {
                Timber.d("PlayerRootReducer fullscreenAdPlugin $event")
                if (isActive) send(PlayingType.FullscreenAd)
            }
        }
        playerPluginApi.schedule(fullscreenAdPlugin, setOf(OnAdStarted::class), durable = true)
        val contentPlugin = object : Plugin() {
            override val name = "PlayerContentPlugin"
            override suspend fun onExecute(event: Event, reasons: List<Any>) {
                Timber.d("PlayerRootReducer contentPlugin $event")
                if (isActive) send(PlayingType.Content)
            }
        }
        // Three event classes map to Content, so the stream returns to Content both at content
        // start and after either kind of ad ends.
        playerPluginApi.schedule(
            contentPlugin,
            setOf(BeforeContentStart::class, AfterAdSlot::class, AfterNonLinearAd::class),
            durable = true
        )
        // Keeps the flow open until cancellation; without it the callbackFlow block would finish
        // right after scheduling.
        awaitClose {
            cancellationScope.launch {
                playerPluginApi.remove(nonLinearAdPlugin)
                playerPluginApi.remove(contentPlugin)
                playerPluginApi.remove(fullscreenAdPlugin)
            }
        }
    }
}
