// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// the adapter for ads, with ad break start and stop.
package com.npaw.analytics.video.player

import com.npaw.analytics.video.VideoAdapter

open class AdAdapter(videoAdapter: VideoAdapter?) : PlayerAdapter<Any>(null, videoAdapter) {
    open fun fireAdBreakStart() {
        flags.isAdBreakStarted.set(true)
        fireEvent("adBreakStart")
    }

    open fun fireAdBreakStop() {
        fireStop()
        flags.isAdBreakStarted.set(false)
        fireEvent("adBreakStop")
    }
}
