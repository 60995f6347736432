/*
 * Reduces database lookups to access booleans: a fetched row counts as access when it is non-null,
 * and a row count counts when it is positive.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper

import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class HasAccessMapper @Inject constructor() {
    fun isPresent(audiobookOfflineAccessDb: AudiobookOfflineAccessDb?): Boolean =
        audiobookOfflineAccessDb != null

    /**
     * Zero and negative counts both give false; a count of 1 gives true.
     */
    fun hasRows(count: Int): Boolean =
        count > 0
}
