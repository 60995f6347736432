package com.garlemex.sdk.internal.cache.freshness

import com.garlemex.sdk.internal.common.time.Clock
import com.garlemex.sdk.internal.data.media.EmptyEntry
import com.garlemex.sdk.internal.data.media.MediaRights
import com.garlemex.sdk.internal.data.media.ValidatedEntry

/**
 * Filter that accepts empty entries and validated entries whose rights are valid
 * and dated before the current time.
 *
 * @property clock Clock used to query current time
 */
internal class FreshItemFilter(private val clock: Clock) : Function1<MediaRights?, Boolean> {

    /**
     * Null entries and validated entries without rights are rejected. Empty entries are always
     * accepted, whatever the clock says.
     */
    override fun invoke(entry: MediaRights?): Boolean {
        // This branch list must cover every MediaRights subtype.
        return when (entry) {
            is EmptyEntry -> true
            is ValidatedEntry -> entry.rights
                ?.let {
                    // Strictly before now: rights dated at exactly the current millisecond are not
                    // yet fresh.
                    it.isValid && it.date.time < clock.currentTimeMillis()
                }
                ?: false
            null -> false
        }
    }
}
