/*
 * Exposes the player's video-quality API by handing every call to an injected
 * PlayerVideoQualityProvider. The five preset qualities are fetched once when the facade is built.
 * Listing, reading and setting the current quality are suspend calls that are passed on to the
 * provider unchanged.
 */
package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.PlayerQualityApi
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.quality.PlayerVideoQualityProvider
import org.koin.core.component.inject

class PlayerQualityFacade : PlayerQualityApi, PlayerCoreContextAwareKoinComponent {

    private val qualityProvider: PlayerVideoQualityProvider by inject()

    /**
     * These presets are read during construction, not on each access. The lazy `inject()` delegate
     * therefore resolves the provider as soon as the facade is created, so Koin must already offer
     * a PlayerVideoQualityProvider by then.
     */
    override val defaultQuality: VideoQuality = qualityProvider.getDefaultQuality()

    override val lowQuality: VideoQuality = qualityProvider.getLowQuality()

    override val highQuality: VideoQuality = qualityProvider.getHighQuality()

    override val hdQuality: VideoQuality = qualityProvider.getHdQuality()

    override val ultraQuality: VideoQuality = qualityProvider.getUltraQuality()

    override suspend fun getAvailableVideoQualities(videoConfig: VideoConfig): List<VideoQuality> =
        qualityProvider.getAvailableVideoQualities(videoConfig)

    override suspend fun getVideoQuality(): VideoQuality =
        qualityProvider.getVideoQuality()

    override suspend fun setVideoQuality(videoQuality: VideoQuality) {
        qualityProvider.setVideoQuality(videoQuality)
    }
}
