package com.garlemex.sdk.internal.queue.trim

/**
 * Helper interface that provides methods to truncate lists.
 */
internal interface ListTrimmer {
    /**
     * Checks that the provided [value] is an index within the current queue.
     */
    fun isValidIndex(value: Int): Boolean

    /**
     * Truncates the provided [list] from the provided [index].
     */
    fun truncate(list: List<*>, index: Int): List<*>

    /**
     * Saves the provided [list], after its truncation from [index].
     */
    fun save(index: Int, list: List<*>)
}
