/*
 * Plugin that clears the controls' ads-playing flag when an ad slot or a non-linear ad ends, once
 * register schedules it for those two events.
 */
package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.AfterAdSlot
import de.cyletra.vp2gen.AfterNonLinearAd
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.plugin.base.Plugin

class AdEndPlugin(val controls: CBCPlayerControls) : Plugin() {
    override val name = "AdEndPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        controls.setAdsPlayingOf(false)
    }

    fun register() {
        PlayerApi.plugin.schedule(
            this,
            setOf(AfterAdSlot::class, AfterNonLinearAd::class),
        )
    }

}
