/*
 * Holds a remaining time as a Long together with a private flag, and compares instances by both
 * values.
 */
package de.elletec.plus.functionality.shared.teaser.entities

/**
 * isUsageTime is private and is read only by equals, hashCode and toString. So remainingTime 60
 * with false and 60 with true are unequal, even though callers see the same remainingTime.
 */
class RemainingAvailability(
    val remainingTime: Long,
    private val isUsageTime: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainingAvailability) return false

        if (remainingTime != other.remainingTime) return false
        if (isUsageTime != other.isUsageTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remainingTime.hashCode()
        result = 31 * result + isUsageTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemainingAvailability(remainingTime=$remainingTime, isUsageTime=$isUsageTime)"
    }
}
