/*
 * Reads stored stream statuses back into domain offline statuses, either for a single row that may
 * be missing or for a list collapsed into a map keyed by Rrn.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDb
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class OfflineStatusMapper @Inject constructor() {
    /**
     * Called only with non-null rows; every stored status has a domain twin, so this when needs no
     * else and cannot fail.
     */
    private fun toRrnStatusPair(db: AudiobookOfflineStreamStatusDb): Pair<Rrn, OfflineStatus> =
        when (db.status) {
            AudiobookOfflineStreamStatusDb.Status.Available ->
                Rrn(db.rrn) to OfflineStatus.Available
            AudiobookOfflineStreamStatusDb.Status.PendingDownload ->
                Rrn(db.rrn) to OfflineStatus.PendingDownload
            AudiobookOfflineStreamStatusDb.Status.PendingDeletion ->
                Rrn(db.rrn) to OfflineStatus.PendingDeletion
        }

    /**
     * A null row maps to NotAvailable, the one domain status that is never written to the table.
     */
    fun toOfflineStatus(db: AudiobookOfflineStreamStatusDb?): OfflineStatus =
        when (db?.status) {
            null -> OfflineStatus.NotAvailable
            AudiobookOfflineStreamStatusDb.Status.Available -> OfflineStatus.Available
            AudiobookOfflineStreamStatusDb.Status.PendingDownload -> OfflineStatus.PendingDownload
            AudiobookOfflineStreamStatusDb.Status.PendingDeletion -> OfflineStatus.PendingDeletion
        }

    /**
     * Null entries are skipped, and an empty list gives an empty map; if two rows share an Rrn,
     * toMap keeps the later one, so [A→Available, A→PendingDeletion] yields {A=PendingDeletion}.
     */
    fun toStatusMap(dbList: List<AudiobookOfflineStreamStatusDb?>): Map<Rrn, OfflineStatus> =
        dbList.mapNotNull {
            it?.let { db -> toRrnStatusPair(db) }
        }.toMap()
}
