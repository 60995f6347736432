// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// one analysed view: the player adapter, the ad adapter and the options.
package com.npaw.analytics.video

import com.npaw.analytics.video.player.AdAdapter
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.core.options.AnalyticsOptions

class VideoAdapter(val playerAdapter: PlayerAdapter<*>, val options: AnalyticsOptions) {
    val adAdapter: AdAdapter = AdAdapter(this)
    val flagsState: PlayerAdapter.FlagsState
        get() = adAdapter.flagsState
    val isLive: Boolean
        get() = options.live ?: (playerAdapter as? com.npaw.analytics.video.player.PlayerInfo)?.isLive() ?: false

    init {
        playerAdapter.videoAdapter = this
    }

    fun destroy() {
        playerAdapter.fireStop()
        playerAdapter.videoAdapter = null
    }
}
