package de.cyletra.player.ui.plugin

import de.cyletra.player.pppdata.playerUiRemoteConfig.GetPlayerUiRemoteConfigEshUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigDontCallUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.Result
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.DwellSecond
import de.cyletra.vp2gen.broker.condition.Position
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin

import kotlinx.coroutines.delay

/**
 * [PlayerDontCallPlugin] is providing the don't call notice delivered by [PlayerGetUiRemoteConfigDontCallUseCase].
 * It's only the view part.
 * It's not cancelling the player, playback goes on while the warning is shown.
 * It's using [DwellSecond] for triggering every 10s when video is playing and within a [Position]
 * threshold configured by [GetPlayerUiRemoteConfigEshUseCase].
 * If there is no ESH threshold configured, it's displayed if the player is within the
 * [Position.beforeEnd] of 25 s in the video before the end.
 *
 * With:
 * - [getDontCallUseCase] setting the notice visible
 * - [getEshUseCase] setting the ESH threshold value if exists. Null if not set or failed to get the value.
 * - [playerPluginApi] for scheduling the plugin
 * - [dontCallStartCallback] & [dontCallEndCallback] for notice visibility
 */
internal class PlayerDontCallPlugin(
    private val usecase: PlayerGetUiRemoteConfigDontCallUseCase,
    private val dontCallStartCallback: () -> Unit,
    private val dontCallEndCallback: () -> Unit,
) : Plugin() {
    companion object {
        suspend fun register(
            videoConfig: VideoConfig?,
            getDontCallUseCase: PlayerGetUiRemoteConfigDontCallUseCase,
            getEshUseCase: GetPlayerUiRemoteConfigEshUseCase,
            playerPluginApi: PlayerPluginApi,
            dontCallStartCallback: () -> Unit,
            dontCallEndCallback: () -> Unit,
        ): PlayerDontCallPlugin? {
            val eshResult = getEshUseCase()
            // Only a Success yields a threshold, and its value must be an Int or null, otherwise
            // the cast throws. An Error leaves esh null and falls back to the end-based window.
            val esh: Int? = if (eshResult is Result.Success) eshResult.data as Int? else null

            return when {
                // Only VOD gets the plugin. Other configs or a null videoConfig return null and
                // schedule nothing.
                videoConfig?.isVOD() == true -> {
                    val plugin = PlayerDontCallPlugin(
                        usecase = getDontCallUseCase,
                        dontCallStartCallback = dontCallStartCallback,
                        dontCallEndCallback = dontCallEndCallback,
                    )
                    // Fires during content every 10 dwell seconds, as described in the class doc.
                    val conditions = listOf(
                        Content(),
                        DwellSecond.anyOf(10),
                    )
                    playerPluginApi.schedule(
                        plugin = plugin,
                        events = setOf(Tick::class),
                        conditions = conditions,
                        durable = false,
                    )
                    // The same plugin instance gets a second trigger set alongside the dwell one,
                    // with the position window picked by whether a threshold exists.
                    if (esh != null) {
                        val boundsConditions = listOf(
                            Content(),
                            Position.after(esh - 25),
                        )
                        playerPluginApi.schedule(
                            plugin = plugin,
                            events = setOf(Tick::class),
                            conditions = boundsConditions,
                            durable = false,
                        )
                    } else {
                        val boundsConditions = listOf(
                            Content(),
                            Position.beforeEnd(25),
                        )
                        playerPluginApi.schedule(
                            plugin = plugin,
                            events = setOf(Tick::class),
                            conditions = boundsConditions,
                            durable = false,
                        )
                    }
                    plugin
                }

                else -> null
            }
        }
    }

    /**
     * Equality covers the use case and both callbacks, so plugins built from the same lambdas
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayerDontCallPlugin

        if (usecase != other.usecase) return false
        if (dontCallStartCallback != other.dontCallStartCallback) return false
        if (dontCallEndCallback != other.dontCallEndCallback) return false

        return true
    }

    override val name: String get() = "MpaPlayerDontCallPlugin"

    /**
     * Combines the same three fields as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = usecase.hashCode()
        result = 31 * result + dontCallStartCallback.hashCode()
        result = 31 * result + dontCallEndCallback.hashCode()
        return result
    }

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // The use case is queried on every run, so the notice follows its current result.
        val result = usecase.invoke()
        when {
            // An Error shows nothing, and so does a Success whose value is anything but true.
            result is Result.Error -> return
            result is Result.Success && result.data == true -> {
                dontCallStartCallback()
                // The notice stays up for 3 s while playback continues. The end callback follows
                // only after the delay.
                delay(3000)
                dontCallEndCallback()
            }
        }
    }
}
