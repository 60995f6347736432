/*
 * Exposes a mutable, nullable PlaybackClickListener slot that callers may set or clear.
 */
package de.cyletra.vp2gen.interfaces

interface PlayerPlaybackClickListenerProvider {

    var playbackClickListener: PlaybackClickListener?
}
