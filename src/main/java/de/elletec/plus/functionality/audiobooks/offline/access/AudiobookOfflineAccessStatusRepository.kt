/*
 * Declares the offline store for audiobooks. It keeps two things apart: which profiles were
 * granted an audiobook by Rrn, and a per-Rrn status that moves between pending download, available
 * and pending deletion. Observers return flows and changes are suspend calls.
 */
package de.elletec.plus.functionality.audiobooks.offline.access

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow

interface AudiobookOfflineAccessStatusRepository {
    fun observeStatusesByProfile(profile: Profile): Flow<Map<Rrn, OfflineStatus>>
    fun observeStatus(rrn: Rrn): Flow<OfflineStatus?>
    suspend fun grantAccess(rrn: Rrn, profile: Profile)
    suspend fun markPendingDownload(rrn: Rrn)
    fun observeStatusByProfile(rrn: Rrn, profile: Profile): Flow<OfflineStatus?>
    fun observeAccess(rrn: Rrn): Flow<Boolean>
    fun observeAccessByProfile(profile: Profile): Flow<List<Rrn>>
    suspend fun markPendingDeletion(rrn: Rrn)
    suspend fun clearStatus(rrn: Rrn)
    suspend fun revokeAccess(rrn: Rrn, profile: Profile)
    fun observePendingDeletions(): Flow<List<Rrn>>
    suspend fun markAvailable(rrn: Rrn)

    sealed class OfflineStatus {
        // The implementation never stores this value through its setters. observeStatusByProfile
        // emits it when the profile has no access.
        object NotAvailable : OfflineStatus()

        object PendingDownload : OfflineStatus()

        object Available : OfflineStatus()

        object PendingDeletion : OfflineStatus()
    }
}
