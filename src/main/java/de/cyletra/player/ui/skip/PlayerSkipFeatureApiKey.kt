/*
 * Registers the skip feature API as a player dependency key. The live value is built from the
 * shared player plugin and from providers in the dependency collection. The preview value uses
 * constant flows in which nothing is available.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.pppdata.playback.PlayerEndOfContentReachedPlugin
import de.cyletra.player.pppdata.playback.PlayerSkipIntroAvailablePlugin
import de.cyletra.player.ui.di.keys.settingsDisplayStateProvider
import de.cyletra.player.ui.di.keys.sizeChangeProvider
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import de.cyletra.player.ui.skip.ad.skipAdProvider
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.readWith
import de.cyletra.vp2gen.PlayerApi
import kotlinx.coroutines.flow.flowOf

internal object PlayerSkipFeatureApiKey : PlayerDependencyKey<PlayerSkipFeatureApi> {
    /**
     * The getter calls readWith on every read, and readWith passes a dependency collection into
     * createApi.
     */
    override val liveValue: PlayerSkipFeatureApi
        get() = readWith { createApi(it) }

    /**
     * Constant flows for previews: no auto-play, ad skip or intro skip, settings closed and player
     * maximized. A new instance is built on each read.
     */
    override val previewValue: PlayerSkipFeatureApi
        get() = PlayerSkipFeatureApi(
            autoPlayAvailable = { flowOf(false) },
            skipAdAvailable = flowOf(false),
            skipIntroAvailable = { _, _ -> flowOf(SkipIntroAvailability.Unavailable) },
            settingsDisplayState = flowOf(PlayerSettingsDisplayState.CLOSED),
            playerSize = flowOf(PlayerSize.MAXIMIZED),
        )

    private fun createApi(
        dependenciesCollection: PlayerDependenciesCollection,
    ): PlayerSkipFeatureApi {
        // Both plugins wrap the same PlayerApi.plugin, while the other three sources are read from
        // the collection.
        return PlayerSkipFeatureApiLive.invoke(
            PlayerEndOfContentReachedPlugin(PlayerApi.plugin),
            dependenciesCollection.skipAdProvider,
            PlayerSkipIntroAvailablePlugin(PlayerApi.plugin),
            dependenciesCollection.settingsDisplayStateProvider,
            dependenciesCollection.sizeChangeProvider,
        )
    }
}
