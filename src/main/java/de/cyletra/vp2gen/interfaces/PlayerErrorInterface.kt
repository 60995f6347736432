package de.cyletra.vp2gen.interfaces

import androidx.appcompat.app.AppCompatActivity
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.PlayerConfig

/**
 * How the older player layer answers a video that fails to load and a DRM failure.
 */
interface PlayerErrorInterface {
    fun handleLPlayerLoadError(activity: AppCompatActivity, isSmartTV: Boolean)

    fun handleMediaDrmException(exoPlayer: ExoPlayer, currentVideo: ContentVideo, playerConfig: PlayerConfig)
}
