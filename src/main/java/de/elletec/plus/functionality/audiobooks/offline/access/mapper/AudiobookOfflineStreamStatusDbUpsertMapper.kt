/*
 * Builds the stream-status upsert row for an Rrn, converting the domain status into its stored
 * form on the way; the updated string is passed through untouched.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class AudiobookOfflineStreamStatusDbUpsertMapper @Inject constructor() {
    /**
     * The three named branches cover every storable status, so only NotAvailable reaches the else
     * branch, which throws IllegalStateException via error rather than the
     * IllegalArgumentException of the separate status mapper.
     */
    private fun toDbStatus(status: OfflineStatus) = when (status) {
        OfflineStatus.Available -> AudiobookOfflineStreamStatusDb.Status.Available
        OfflineStatus.PendingDownload -> AudiobookOfflineStreamStatusDb.Status.PendingDownload
        OfflineStatus.PendingDeletion -> AudiobookOfflineStreamStatusDb.Status.PendingDeletion
        else -> error("Cannot map $status to allowed db stream status")
    }

    /**
     * Named arguments keep this call independent of the Upsert parameter order; an unmappable
     * status throws before any row is built.
     */
    fun toUpsert(
        rrn: Rrn,
        status: OfflineStatus,
        updated: String,
    ): AudiobookOfflineStreamStatusDb.Upsert = AudiobookOfflineStreamStatusDb.Upsert(
        rrn = rrn.value,
        status = toDbStatus(status),
        updated = updated,
    )
}
