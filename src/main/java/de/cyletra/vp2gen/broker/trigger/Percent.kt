/*
 * Fires once playback of the current video reaches at least the percentage set by atLeast. Until
 * atLeast is called it stays at UNDEFINED and match returns false, as it also does for a null
 * state, a missing video or a duration of zero or less.
 */
package de.cyletra.vp2gen.broker.trigger

import de.cyletra.vp2gen.model.meta.State

class Percent : StateTrigger() {

    companion object {
        private const val UNDEFINED = -1
    }

    private var atLeast: Int = UNDEFINED
    fun atLeast(percent: Int): Trigger {
        atLeast = percent
        return this
    }

     override fun match(state: State?): Boolean {
        state?.let {
            it.playerState?.videoSequence?.video?.let { video ->
                val position: Int = video.position
                val total: Int = video.duration
                when {
                    // The total > 0 check keeps checkAtLeast from dividing by zero.
                    atLeast != UNDEFINED && total > 0 -> {
                        return checkAtLeast(position, total)
                    }
                }
            }
        }
        return false
    }

    private fun checkAtLeast(currentPosition: Int, totalDuration: Int): Boolean {
        // Both values are divided as floats so the fraction is not cut off, e.g. position 30 of
        // duration 120 gives 25.0, which matches atLeast(25) but not atLeast(26).
        return ((currentPosition.toFloat() / totalDuration.toFloat()) * 100f) >= atLeast.toFloat()
    }

}
