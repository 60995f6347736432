/*
 * Hands ExoPlayer a new ZenvotorAdsLoader per ads configuration, built from this provider's shared
 * coroutine scope, error reporting and preferences plus the player. Without a player it reports an
 * IllegalStateException and returns null.
 */
package de.cyletra.vp2gen.zenvotor

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ads.AdsLoader

import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import kotlinx.coroutines.CoroutineScope

/**
 * player defaults to null; every provider built without it yields no loader.
 */
class ZenvotorAdsLoaderProvider(
    private val coroutineScope: CoroutineScope,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val playerPreferences: PlayerPreferences,
    private val player: CBCForwardingPlayer? = null,
) : AdsLoader.Provider {

    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        return player?.let {
            ZenvotorAdsLoader(
                coroutineScope = coroutineScope,
                errorReportingProvider = errorReportingProvider,
                playerPreferences = playerPreferences,
                player = it,
            )
        }
            ?: {
                // Invoking the lambda at once runs the report as a side effect and still yields
                // null for the elvis branch.
                errorReportingProvider.report(
                    IllegalStateException("ZenvotorAdsLoaderProvider::getAdsLoader called without providing player first"),
                )
                null
            }.invoke()
    }
}
