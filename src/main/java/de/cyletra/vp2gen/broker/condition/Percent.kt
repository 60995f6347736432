/*
 * Checks whether playback has reached a minimum share of the video's duration, which is set
 * through atLeast. A plain Percent() stays UNDEFINED and never matches.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

class Percent : AbstractCondition {

    companion object {
        private const val UNDEFINED: Int = -1

        fun atLeast(percent: Int): Percent {
            val condition = Percent()
            condition.atLeast = percent
            return condition
        }
    }

    private var atLeast: Int = UNDEFINED

    private fun checkAtLeast(currentPosition: Long, totalDuration: Long): Boolean {
        // Example: position 30 of duration 120 gives 25.0, so atLeast(25) matches.
        val percentDone = ((currentPosition.toFloat() / totalDuration.toFloat()) * 100F)
        return percentDone >= atLeast
    }

    override suspend fun isMet(state: PlayerState?): Boolean {
        val currentPosition: Long = state?.currentPosition ?: return false
        val totalDuration: Long = state.currentVideoDuration ?: 0
        // A zero or missing duration, or position 0, returns false, which also avoids dividing by
        // zero.
        return atLeast != UNDEFINED
                && totalDuration > 0
                && currentPosition > 0
                && checkAtLeast(currentPosition, totalDuration)
    }

}
