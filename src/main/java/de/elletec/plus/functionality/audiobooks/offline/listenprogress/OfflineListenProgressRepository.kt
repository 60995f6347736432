package de.elletec.plus.functionality.audiobooks.offline.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.datasource.AudiobookOfflineAccessDatasource
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource.OfflineListenProgressDatasource
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import javax.inject.Inject

@Singleton
class OfflineListenProgressRepository @Inject constructor(
    private val offlineListenProgressDatasource: OfflineListenProgressDatasource,
    private val audiobookOfflineAccessDatasource: AudiobookOfflineAccessDatasource,
) {
    fun observeListenProgress(profile: Profile, rrn: Rrn) =
        offlineListenProgressDatasource.observeListenProgress(profile, rrn)

    fun observeListenProgresses(profile: Profile, rrns: List<Rrn>) =
        offlineListenProgressDatasource.observeListenProgresses(profile, rrns)

    /**
     * Parameter order is (rrn, profile), while the datasource takes (profile, rrn).
     */
    suspend fun deleteListenProgress(rrn: Rrn, profile: Profile) {
        offlineListenProgressDatasource.deleteListenProgress(profile, rrn)
    }

    suspend fun saveListenProgress(profile: Profile, rrn: Rrn, chapterRrn: Rrn, playedDurationInChapter: Long) {
        // A false or null result skips the write without any error.
        val hasOfflineAccess = audiobookOfflineAccessDatasource.hasOfflineAccessForProfile(profile.id, rrn).first()
        // Progress is stored only for audiobooks this profile has offline access to, so playback
        // of other titles leaves no offline record.
        if (hasOfflineAccess == true) {
            offlineListenProgressDatasource.saveListenProgress(profile, rrn, chapterRrn, playedDurationInChapter)
        }
    }
}
