package com.garlemex.sdk.internal.cache.freshness

import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.domain.media.EmptyEntry
import com.garlemex.sdk.internal.domain.media.MediaRights2 as MediaRights
import com.garlemex.sdk.internal.domain.media.ValidatedEntry

/**
 * Filter that accepts empty entries and validated entries whose rights are valid
 * and dated before the current time.
 *
 * @property clock Clock used to query current time
 */
internal class FreshItemFilter(private val clock: Clock2) : Function1<MediaRights?, Boolean> {

    /**
     * Null entries and validated entries without rights are rejected. Empty entries are always
     * accepted, whatever the clock says.
     */
    override fun invoke(entry: MediaRights?): Boolean {
        // This branch list must cover every MediaRights subtype.
        return when (entry) {
            is EmptyEntry -> true
            is ValidatedEntry -> entry.sub
                ?.let {
                    // Strictly before now: rights dated at exactly the current millisecond are not
                    // yet fresh.
                    it.available && it.availableAfter.time < clock.now()
                }
                ?: false
            null -> false
        }
    }
}
