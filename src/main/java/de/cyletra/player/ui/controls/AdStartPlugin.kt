/*
 * Counterpart to AdEndPlugin: once register schedules it for the start of an ad slot or a
 * non-linear ad, each such event sets the controls' ads-playing flag to true.
 */
package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.BeforeAdSlotStart
import de.cyletra.vp2gen.BeforeNonLinearAdStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.plugin.base.Plugin

class AdStartPlugin(val controls: CBCPlayerControls) : Plugin() {
    override val name = "AdStartPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        controls.setAdsPlayingOf(true)
    }

    fun register() {
        PlayerApi.plugin.schedule(
            this,
            setOf(BeforeAdSlotStart::class, BeforeNonLinearAdStart::class),
        )
    }
}
