package de.cyletra.vp2gen.core.player

import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.ForwardingPlayer

/**
 * Provides platform player information.
 */
interface PlayerProvider {
    /**
     * Do we already have a player under management?
     */
    fun hasPlayer(): Boolean

    /**
     * The platform [MediaSessionCompat] if there is one under management.
     */
    val mediaSession: MediaSessionCompat?

    /**
     * Provides the player implementation currently under management, if available.
     */
    val playerOrNull: ForwardingPlayer?

    /**
     * Provides an Exo-Player instance and returns the current instance or pump out a new one if none is available.
     */
    suspend fun provideExoPlayer(
        provideReleased: Boolean = false,
        forceNewInstance: Boolean = false,
        keepAudioServiceAlive: Boolean = false
    ): ForwardingPlayer
}
