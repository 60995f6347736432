/*
 * Plugin that marks the controls as playing a livestream before content starts, once register
 * schedules it; it fires only while the Livestream condition holds.
 */
package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.BeforeContentStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.broker.condition.Livestream
import de.cyletra.vp2gen.plugin.base.Plugin

class LiveStreamPlugin(val controls: CBCPlayerControls) : Plugin() {
    override val name = "LiveStreamPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        controls.setLivestreamPlayingOf(true)
    }

    fun register() {
        PlayerApi.plugin.schedule(this, setOf(BeforeContentStart::class), conditions = listOf(Livestream()))
    }
}
