package com.garlemex.sdk.internal.net.request

import com.garlemex.sdk.internal.core.util.Clock2
import java.util.Date

/**
 * A validator that returns `true` when the extracted date is after the current time plus a time limit.
 */
class ExpiringValidator<T>(private val dateExtractor: (T) -> Date?,
             private val clock: Clock2,
             private val fallbackExtractor: (T) -> Boolean,
             private val ttl: Long) :
    Validator<T> {

    private fun checkFresh(target: T, ttl: Long): Boolean {
        val date = dateExtractor(target)
        // Fresh only if the date is strictly after now plus ttl, in milliseconds. With now 1000
        // and ttl 60000, a date of 61000 is not fresh. A null date defers to fallbackExtractor.
        return if (date != null) date.after(Date(clock.now() + ttl)) else fallbackExtractor(target)
    }

    override fun isFreshWithTtl(target: T): Boolean =
        checkFresh(target, ttl)

    /**
     * With a ttl of zero, the target is fresh only while its date is still in the future.
     */
    override fun isFresh(target: T): Boolean = checkFresh(target, 0)

}
