// Stand-in for the Bitmovin analytics SDK (com.bitmovin.analytics, not served): an analytics backend, so the
// collector only remembers the player it is attached to; nothing is sent.
package com.bitmovin.analytics.exoplayer

import com.bitmovin.analytics.BitmovinAnalyticsConfig
import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerCollector(val config: BitmovinAnalyticsConfig) {
    var attachedPlayer: ExoPlayer? = null
        private set

    fun attachPlayer(player: ExoPlayer) {
        attachedPlayer = player
    }

    fun detachPlayer() {
        attachedPlayer = null
    }
}
