package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Represents an abstract condition that checks if a specified dwell second is met.
 *
 */
class DwellSecond : AbstractCondition {

    /**
     * Stays null unless set by anyOf. An instance built with the plain constructor never meets the
     * condition.
     */
    private var selectedSeconds: IntArray? = null

    companion object {
        /**
         * Factory method for a condition
         * @param seconds int array of the seconds
         * @return DwellSecond object containing the specified seconds
         */
        fun anyOf(vararg seconds: Int) = DwellSecond().also {
            it.selectedSeconds = seconds
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != DwellSecond::class.java) return false

        other as DwellSecond

        // Arrays are compared by content, not identity, and contentHashCode keeps the hash
        // consistent with this.
        if (selectedSeconds != null) {
            if (other.selectedSeconds == null) return false
            if (!selectedSeconds.contentEquals(other.selectedSeconds)) return false
        } else if (other.selectedSeconds != null) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedSeconds?.contentHashCode() ?: 0
    }

    /**
     * Met when the dwell time equals any selected second. A null state or dwell time yields false.
     */
    override suspend fun isMet(state: PlayerState?): Boolean {
        val eventDwellSecond = state?.dwellTime
        selectedSeconds?.forEach { selectedSecond ->
            if (eventDwellSecond != null && selectedSecond == eventDwellSecond) {
                return true
            }
        }
        return false
    }
}
