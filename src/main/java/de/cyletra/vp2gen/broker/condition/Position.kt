/*
 * Matches the playback position, truncated to Int, against one window chosen by the factory that
 * built it: a range, a point to pass, or a distance before the video end. Only the first
 * configured window in the when order is checked, and a condition with none set never matches.
 * equals and hashCode compare all four fields.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

class Position private constructor() : AbstractCondition {

    companion object {

        fun between(start: Int, end: Int): Position {
            val condition = Position()
            condition.start = start
            condition.end = end
            return condition
        }

        fun after(second: Int): Position {
            val condition = Position()
            condition.after = second
            return condition
        }

        fun beforeEnd(second: Int): Position {
            val condition = Position()
            condition.beforeEnd = second
            return condition
        }

    }

    /**
     * These two are set only together, by between.
     */
    private var start: Int? = null
    private var end: Int? = null

    private var after: Int? = null
    private var beforeEnd: Int? = null

    override suspend fun isMet(state: PlayerState?): Boolean {
        if (state == null) return false
        val currentPosition = state.currentPosition.toInt()
        // The between window excludes start itself: between(10, 20) matches 11 through 19. With
        // beforeEnd(5) and duration 100, positions from 95 on match. A null duration returns
        // false.
        return when {
            // between
            start != null && end != null ->
                start!! + 1 <= currentPosition && currentPosition < end!!
            // after
            after != null ->
                currentPosition > after!!
            // before, second composition (beforeEnd is second related to video end)
            beforeEnd != null ->
                (state.currentVideoDuration ?: return false).toInt() - currentPosition <= beforeEnd!!
            // everything else
            else -> false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Position

        if (start != other.start) return false
        if (end != other.end) return false
        if (after != other.after) return false
        if (beforeEnd != other.beforeEnd) return false

        return true
    }

    override fun hashCode(): Int {
        // Unset fields hash as 0.
        var result = start ?: 0
        result = 31 * result + (end ?: 0)
        result = 31 * result + (after ?: 0)
        result = 31 * result + (beforeEnd ?: 0)
        return result
    }
}
