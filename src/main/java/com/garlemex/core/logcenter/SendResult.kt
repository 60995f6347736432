package com.garlemex.core.logcenter

/**
 * Number of events processed by REC and the modifiers it sent back, if any.
 */
internal data class SendResult(
    val nbProcessed: Int,
    val modifiers: Modifiers? = null
) {
    /**
     * Prints as "Result(...)" rather than the data-class name.
     */
    override fun toString(): String = "Result(nbProcessed=$nbProcessed, modifiers=$modifiers)"
}
