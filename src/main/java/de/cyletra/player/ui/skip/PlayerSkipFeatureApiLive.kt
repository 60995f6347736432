/*
 * Builds the live skip API by wiring plugin and provider outputs into its fields. The intro
 * plugin's boolean flow is turned into availability values that carry the intro end time.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.pppdata.playback.PlayerEndOfContentReachedPlugin
import de.cyletra.player.pppdata.playback.PlayerSkipIntroAvailablePlugin
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import de.cyletra.player.ui.skip.ad.PlayerSkipAdProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

internal object PlayerSkipFeatureApiLive {

    operator fun invoke(
        endOfContentReachedPlugin: PlayerEndOfContentReachedPlugin,
        skipAdProvider: PlayerSkipAdProvider,
        skipIntroAvailablePlugin: PlayerSkipIntroAvailablePlugin,
        settingsDisplayStateProvider: PlayerSettingsDisplayStateProvider,
        playerSizeChangedProvider: PlayerSizeChangedProvider,
    ): PlayerSkipFeatureApi {
        return PlayerSkipFeatureApi(
            autoPlayAvailable = endOfContentReachedPlugin::observeEndOfContent,
            skipAdAvailable = skipAdProvider.availability,
            skipIntroAvailable = { start, end ->
                skipIntroAvailabilityLive(skipIntroAvailablePlugin, start, end)
            },
            settingsDisplayState = settingsDisplayStateProvider.getState(),
            playerSize = playerSizeChangedProvider.sizeChanges(),
        )
    }

    /**
     * Maps each boolean the plugin emits for the given intro range to an availability value,
     * keeping the plugin's emission timing.
     */
    private fun skipIntroAvailabilityLive(
        skipIntroAvailablePlugin: PlayerSkipIntroAvailablePlugin,
        startOfIntroSec: Int,
        endOfIntroSec: Int,
    ): Flow<SkipIntroAvailability> {
        return skipIntroAvailablePlugin
            .observeSkipAvailable(startOfIntroSec, endOfIntroSec)
            .map { available ->
                if (available) {
                    // The end second becomes a Duration; for example, an intro ending at 90 gives
                    // Available(90.seconds).
                    SkipIntroAvailability.Available(endOfIntroSec.seconds)
                } else {
                    SkipIntroAvailability.Unavailable
                }
            }
    }
}
