/*
 * Forwards ad metadata from the player's events to a callback. register builds the plugin and
 * schedules it with the plugin API for AdMetadataAvailable events only, marked durable. onExecute
 * then passes each such event's metadata to the callback and ignores any other event it receives.
 */
package de.cyletra.player.ui.plugin

import de.cyletra.vp2gen.AdMetadataAvailable
import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.plugin.base.Plugin

class PlayerAdMetadataPlugin(private val onAdMetaDataChanged: (adMetaData: AdMetadata) -> Unit) :
    Plugin() {

    private val pluginName = "PlayerAdMetadataPlugin"

    override val name: String get() = pluginName

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        when (event) {
            is AdMetadataAvailable -> onAdMetaDataChanged(event.adMetadata)
            else -> Unit
        }
    }

    companion object {
        fun register(
            onAdMetaDataChanged: (adMetaData: AdMetadata) -> Unit,
            playerPluginApi: PlayerPluginApi,
        ): PlayerAdMetadataPlugin {
            val plugin = PlayerAdMetadataPlugin(onAdMetaDataChanged)
            playerPluginApi.schedule(plugin, setOf(AdMetadataAvailable::class), durable = true)

            return plugin
        }
    }
}
