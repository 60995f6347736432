/*
 * Gives the rest of the app access to offline listen progress, passing reads and deletes straight
 * to the datasource. Saving is gated: progress is written only for books the profile currently has
 * offline access to.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressDatasource
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.first
import javax.inject.Inject

@Singleton
class OfflineListenProgressRepository @Inject constructor(
    private val offlineListenProgressDatasource: OfflineListenProgressDatasource,
    private val audiobookOfflineAccessDatasource: AudiobookOfflineAccessDatasource,
) {
    fun observeListenProgress(profile: Profile, rrn: Rrn) =
        offlineListenProgressDatasource.observeListenProgress(profile, rrn)

    fun observeListenProgresses(profile: Profile, bookRrns: List<Rrn>) =
        offlineListenProgressDatasource.observeListenProgresses(profile, bookRrns)

    /**
     * Takes rrn before profile, the reverse of the datasource call it forwards to.
     */
    suspend fun deleteListenProgress(rrn: Rrn, profile: Profile) {
        offlineListenProgressDatasource.deleteListenProgress(profile, rrn)
    }

    suspend fun saveListenProgress(profile: Profile, bookRrn: Rrn, chapterRrn: Rrn, durationInChapter: Duration) {
        // first() takes the access flag as it is right now; the result can be null, and comparing
        // with true below skips the write for both null and false, without any error.
        val hasOfflineAccess = audiobookOfflineAccessDatasource.hasOfflineAccess(profile.id, bookRrn).first()
        if (hasOfflineAccess == true) {
            offlineListenProgressDatasource.saveListenProgress(profile, bookRrn, chapterRrn, durationInChapter)
        }
    }
}
