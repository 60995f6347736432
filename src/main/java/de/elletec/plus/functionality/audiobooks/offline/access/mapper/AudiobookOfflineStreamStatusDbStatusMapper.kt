/*
 * Converts a domain offline status into the stored stream status, accepting only the three
 * statuses that the table can hold.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class AudiobookOfflineStreamStatusDbStatusMapper @Inject constructor() {
    fun toDbStatus(offlineStatus: OfflineStatus): AudiobookOfflineStreamStatusDb.Status {
        return when (offlineStatus) {
            OfflineStatus.Available -> AudiobookOfflineStreamStatusDb.Status.Available
            OfflineStatus.PendingDownload -> AudiobookOfflineStreamStatusDb.Status.PendingDownload
            OfflineStatus.PendingDeletion -> AudiobookOfflineStreamStatusDb.Status.PendingDeletion
            // A missing row is what stands for NotAvailable when reading back, so this status has
            // no stored value and fails fast with IllegalArgumentException.
            OfflineStatus.NotAvailable -> throw IllegalArgumentException("Not Available is not permitted")
        }
    }
}
