/*
 * Shows a product placement for three seconds during VOD content, gated by a remote config flag.
 * register schedules one plugin instance twice on Tick events: first after five seconds of dwell
 * in content, then near the end, either 30 before the ESH position if one is configured or 30
 * before the end of the video. Each time it runs, onExecute asks the use case whether placement is
 * enabled and, only on a Success of true, calls productPlacementStart, waits and calls
 * productPlacementEnd.
 */
package de.cyletra.player.ui.plugin

import de.cyletra.player.pppdata.playerUiRemoteConfig.GetPlayerUiRemoteConfigEshUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigProductPlacementUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.Result
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.DwellSecond
import de.cyletra.vp2gen.broker.condition.Position
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin
import kotlinx.coroutines.delay

class PlayerProductPlacementPlugin(
    private val getProductPlacementUseCase: PlayerGetUiRemoteConfigProductPlacementUseCase,
    private val productPlacementStart: () -> Unit,
    private val productPlacementEnd: () -> Unit
) : Plugin() {

    companion object {

        /**
         * Calls the ESH use case first even when the video turns out not to be VOD, and returns
         * null without scheduling anything for a null or non-VOD config.
         */
        suspend fun register(
            videoConfig: VideoConfig?,
            usecase: PlayerGetUiRemoteConfigProductPlacementUseCase,
            getEshUseCase: GetPlayerUiRemoteConfigEshUseCase,
            playerPluginApi: PlayerPluginApi,
            productPlacementStart: () -> Unit,
            productPlacementEnd: () -> Unit
        ): PlayerProductPlacementPlugin? {
            val eshResult = getEshUseCase()
            // An error or any other non-Success result leaves esh null, which selects the
            // beforeEnd branch below.
            val esh = if (eshResult is Result.Success) eshResult.data else null
            if (videoConfig?.isVOD() == true) {
                val plugin = PlayerProductPlacementPlugin(
                    usecase,
                    productPlacementStart,
                    productPlacementEnd
                )
                val conditions1: List<AbstractCondition> = listOf(
                    Content(),
                    DwellSecond.anyOf(5)
                )
                // Both schedule calls register the same instance, so onExecute can fire once for
                // each condition set and the remote flag is checked each time.
                playerPluginApi.schedule(
                    plugin,
                    setOf(Tick::class),
                    conditions = conditions1,
                    durable = false
                )
                return if (esh != null) {
                    // With esh = 600 the second trigger becomes Position.after(570), and with esh
                    // = 20 it becomes Position.after(-10).
                    val conditions2: List<AbstractCondition> = listOf(
                        Content(),
                        Position.after(esh - 30)
                    )
                    playerPluginApi.schedule(
                        plugin,
                        setOf(Tick::class),
                        conditions = conditions2,
                        durable = false
                    )
                    plugin
                } else {
                    val conditions2: List<AbstractCondition> = listOf(
                        Content(),
                        Position.beforeEnd(30) // within 30 seconds before end
                    )
                    playerPluginApi.schedule(
                        plugin,
                        setOf(Tick::class),
                        conditions = conditions2,
                        durable = false
                    )
                    plugin
                }
            }
            return null
        }
    }

    /**
     * Equality is based on the three constructor values. The lambdas compare as objects, so two
     * plugins are equal only if they share the same use case and the same start and end function
     * objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PlayerProductPlacementPlugin

        if (getProductPlacementUseCase != other.getProductPlacementUseCase) return false
        if (productPlacementStart != other.productPlacementStart) return false
        if (productPlacementEnd != other.productPlacementEnd) return false

        return true
    }

    override val name: String get() = "MpaPlayerProductPlacementPlugin"

    /**
     * Combines the same three fields as equals with the usual multiplier of 31, so equal plugins
     * produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = getProductPlacementUseCase.hashCode()
        result = 31 * result + productPlacementStart.hashCode()
        result = 31 * result + productPlacementEnd.hashCode()
        return result
    }

    /**
     * An Error exits early, and a Success with false or null data does nothing. If the coroutine
     * is cancelled during delay, productPlacementEnd is not called, because delay throws
     * CancellationException.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        val productPlacementResult = getProductPlacementUseCase()
        if (productPlacementResult is Result.Error) return
        val productPlacement = (productPlacementResult as? Result.Success)?.data
        if (productPlacement == true) {
            productPlacementStart()
            delay(3_000)
            productPlacementEnd()
        }
    }
}
