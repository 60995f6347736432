/*
 * Forwards each plugin execution to a caller-supplied callback with a player state and the reasons
 * list. Without a player reference only Tick events are accepted. With a player reference, a
 * Tick's own state is used in preference to the player's current state.
 */
package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.core.VideoPlayer
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.base.Plugin

/**
 * Simple plugin used to execute some `callback` from the
 * caller site.
 */
class CallbackPlugin(val callback: (PlayerState, List<Any>) -> Unit) : Plugin() {

    override val name: String = "CallbackPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // error throws an IllegalStateException for non-Tick events, because no other PlayerState
        // source is available here.
        if (event !is Tick) error("Plugin ${name} must use Tick event when used without player reference")
        else callback(event.playerState, reasons)
    }

    override suspend fun onExecute(player: VideoPlayer, event: Event, reasons: List<Any>) =
        if (event is Tick) callback(event.playerState, reasons)
        else callback(player.playerState, reasons)

    enum class ViewProgressReasons {
        BEAT,
        STOPPED,
        PAUSED,
        STARTED
    }
}
