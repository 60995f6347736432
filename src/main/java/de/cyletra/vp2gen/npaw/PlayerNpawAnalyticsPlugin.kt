/*
 * Forwards a fixed set of player events to an NPAW VideoAdapter. On construction, the plugin
 * registers itself with the plugin API for six event classes. onExecute then turns each delivered
 * event into either a player-level custom event or an ad-adapter start or stop call. Ad breaks and
 * single ads map to separate calls, so a break shows up as break start, ad start, ad stop, then
 * break stop.
 */
package de.cyletra.vp2gen.npaw

import com.npaw.analytics.video.VideoAdapter

import de.cyletra.vp2gen.AfterAd
import de.cyletra.vp2gen.AfterAdSlot
import de.cyletra.vp2gen.BeforeAdSlotStart
import de.cyletra.vp2gen.BeforeAdStart
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.GeoBlocked
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.TrackKill
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin

class PlayerNpawAnalyticsPlugin(
    private val npawVideoAdapter: VideoAdapter,
    private val pluginApi: PlayerPluginApi = PlayerApi.plugin
) : Plugin() {
    init {
        // Registration runs in init, so every constructed instance is subscribed at once and needs
        // no separate start call.
        schedule()
    }

    private fun schedule() {
        pluginApi.schedule(
            this,
            setOf(
                TrackKill::class,
                BeforeAdStart::class,
                BeforeAdSlotStart::class,
                AfterAd::class,
                AfterAdSlot::class,
                GeoBlocked::class
            )
        )
    }

    override val name: String = "PlayerNpawAnalyticsPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // Anything outside the scheduled classes falls through to Unit and is ignored. Kill events
        // carry the size, so width 640 and height 360 become "kill 640x360".
        when (event) {
            is TrackKill ->
                npawVideoAdapter.playerAdapter.fireEvent("kill ${event.width}x${event.height}")
            is BeforeAdSlotStart ->
                npawVideoAdapter.adAdapter.fireAdBreakStart()
            is BeforeAdStart ->
                npawVideoAdapter.adAdapter.fireStart()
            is AfterAd ->
                npawVideoAdapter.adAdapter.fireStop()
            is AfterAdSlot ->
                npawVideoAdapter.adAdapter.fireAdBreakStop()
            is GeoBlocked -> npawVideoAdapter.playerAdapter.fireEvent("geoblocked ${event.contentId}")
            else -> Unit
        }
    }

    /**
     * Undoes the registration made in init, using the same pluginApi instance.
     */
    suspend fun remove() {
        pluginApi.remove(this)
    }

    object Builder {
        /**
         * Always uses the default pluginApi, PlayerApi.plugin.
         */
        fun newInstance(npawVideoAdapter: VideoAdapter): PlayerNpawAnalyticsPlugin =
            PlayerNpawAnalyticsPlugin(npawVideoAdapter)
    }
}
