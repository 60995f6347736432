/*
 * Implements the offline store on top of two sources: an access source that maps profiles to Rrns,
 * and a stream-status source that holds each Rrn's OfflineStatus. Grant and revoke write only the
 * access source. The mark and clear calls write only the status source, so granting access leaves
 * the status unchanged. The profile-based observers chain the two with flatMapLatest and query
 * statuses again each time the access side emits.
 */
package de.elletec.plus.functionality.audiobooks.offline.access

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineStreamStatusDatasource
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import javax.inject.Inject

@Singleton
class AudiobookOfflineAccessStatusRepositoryImpl @Inject constructor(
    private val accessDatasource: AudiobookOfflineAccessDatasource,
    private val streamStatusDatasource: AudiobookOfflineStreamStatusDatasource,
) : AudiobookOfflineAccessStatusRepository {

    private fun observeStatuses(rrns: List<Rrn>): Flow<Map<Rrn, OfflineStatus>> {
        return streamStatusDatasource.getStatuses(rrns)
    }

    override fun observeStatusesByProfile(profile: Profile): Flow<Map<Rrn, OfflineStatus>> {
        // Each new Rrn list cancels the previous status subscription and starts one for the new
        // list. For example, when the profile gains a third Rrn, statuses are then observed for
        // all three.
        return accessDatasource.getRrnsByProfileId(profileId = profile.id).flatMapLatest { rrns ->
            observeStatuses(rrns)
        }
    }

    override fun observeStatus(rrn: Rrn): Flow<OfflineStatus?> {
        return streamStatusDatasource.getStatus(rrn)
    }

    override suspend fun grantAccess(rrn: Rrn, profile: Profile) {
        accessDatasource.addOfflineAccess(profile, rrn)
    }

    override suspend fun markPendingDownload(rrn: Rrn) {
        streamStatusDatasource.setStatus(rrn, OfflineStatus.PendingDownload)
    }

    override fun observeStatusByProfile(rrn: Rrn, profile: Profile): Flow<OfflineStatus?> {
        // Without access the status source is not read at all. A stored status for this Rrn, even
        // Available, reads as NotAvailable for this profile.
        return accessDatasource.hasOfflineAccess(profileId = profile.id, rrn = rrn).flatMapLatest { hasAccess ->
            if (hasAccess) {
                streamStatusDatasource.getStatus(rrn)
            } else {
                flowOf(OfflineStatus.NotAvailable)
            }
        }
    }

    /**
     * Unlike the profile-based observers, this asks the access source without a profile.
     */
    override fun observeAccess(rrn: Rrn): Flow<Boolean> {
        return accessDatasource.hasOfflineAccess(rrn)
    }

    override fun observeAccessByProfile(profile: Profile): Flow<List<Rrn>> {
        return accessDatasource.getRrnsByProfileId(profileId = profile.id)
    }

    override suspend fun markPendingDeletion(rrn: Rrn) {
        streamStatusDatasource.setStatus(rrn, OfflineStatus.PendingDeletion)
    }

    /**
     * Deletes the stored status rather than setting NotAvailable.
     */
    override suspend fun clearStatus(rrn: Rrn) {
        streamStatusDatasource.deleteStatus(rrn)
    }

    override suspend fun revokeAccess(rrn: Rrn, profile: Profile) {
        accessDatasource.deleteOfflineAccess(profileId = profile.id, rrn = rrn)
    }

    override fun observePendingDeletions(): Flow<List<Rrn>> {
        return streamStatusDatasource.getRrnsByStatus(OfflineStatus.PendingDeletion)
    }

    override suspend fun markAvailable(rrn: Rrn) {
        streamStatusDatasource.setStatus(rrn, OfflineStatus.Available)
    }

}
