package de.cyletra.vp2gen.interfaces

internal interface PlayerPlaybackClickListenerProvider {

    /**
     * Mutable and nullable; when null, no listener receives playback clicks.
     */
    var playbackClickListener: PlaybackClickListener?
}
