/*
 * Callback that receives a next-episode countdown in seconds once a continuous-play position is
 * reached.
 */
package de.cyletra.vp2gen.interfaces

interface ContinuousPositionListener {
    fun onContinuousPositionReached(nextEpisodeCountDownSecond: Int)
}
