/*
 * Supplies the current UTC timestamp string and random UUID strings for events.
 */
package de.elletec.unifiedtracking.util

import java.util.UUID

internal object EventUtils {
    fun createTimestamp(): String = DateTimeUtils.getNowUtc()

    fun createUUID(): String = UUID.randomUUID().toString()
}
