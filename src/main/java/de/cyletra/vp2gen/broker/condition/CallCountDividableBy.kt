package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

/**
 * Represents a condition that is met when the call count is dividable by a specified modulo.
 *
 */
class CallCountDividableBy(private val callModulo: Int) : AbstractCondition {
    private var callCount = 0
    private var start = 0
    private var includeZero = false

    /**
     * Constructs a new CallCountDividableBy instance with the specified modulo value and zero handling.
     *
     * @param callModulo The modulo value used to determine if the call count is dividable.
     * @param includeZero Whether a call count not above the start value may also meet the condition.
     */
    constructor(callModulo: Int, includeZero: Boolean) : this(callModulo) {
        this.includeZero = includeZero
    }

    /**
     * Equality includes the live call counter, so two instances with the same settings stop being
     * equal once their call counts differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CallCountDividableBy::class.java) return false
        other as CallCountDividableBy
        if (callModulo != other.callModulo) return false
        if (includeZero != other.includeZero) return false
        if (callCount != other.callCount) return false
        if (start != other.start) return false
        return true
    }

    /**
     * The hash changes after every isMet call because it includes callCount.
     */
    override fun hashCode(): Int {
        var result = callModulo
        result = 31 * result + includeZero.hashCode()
        result = 31 * result + callCount
        result = 31 * result + start
        return result
    }

    override suspend fun isMet(state: PlayerState?): Boolean {
        // The count is checked before it is incremented, so the first call sees zero. With modulo
        // 3 and start 0, the fourth and seventh calls are met; with includeZero the first is met
        // too. A modulo of zero throws ArithmeticException.
        val met = (callCount > start || includeZero) && (callCount % callModulo == 0)
        callCount++
        return met
    }

    /**
     * Sets the active value after which the current condition become valid
     * @param start value of the active value
     * @return resulting CallCountDividableBy object
     */
    fun startAt(start: Int) = apply { this.start = start }
}
