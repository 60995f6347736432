package de.cyletra.vp2gen.interfaces

import com.google.android.exoplayer2.Player

/**
 * The player passed to onStopClicked may be null, so check it before use.
 */
interface PlaybackClickListener {
    /**
     * Will be called when the user stops the player.
     */
    fun onStopClicked(player: Player?)

    /**
     * Will be called when playback is not allowed.
     */
    fun onPlaybackNotAllowed()
}
