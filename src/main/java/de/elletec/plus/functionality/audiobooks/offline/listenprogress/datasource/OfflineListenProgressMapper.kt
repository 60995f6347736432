/*
 * Converts listen progress between the domain form and the database row form, in both directions.
 * Writing goes through toUpsert, which turns the duration into an ISO-8601 string and the instant
 * into a local SQL timestamp. Reading goes through toOfflineListenProgress, which reverses both
 * conversions with the same SqlTimestampMapper, so both directions have to keep using that
 * mapper's format for stored rows to read back correctly.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDb
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.model.OfflineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlinx.datetime.Instant
import kotlin.time.Duration
import javax.inject.Inject

@Singleton
class OfflineListenProgressMapper @Inject constructor(
    private val sqlTimestampMapper: SqlTimestampMapper
) {

    internal fun toUpsert(
        profile: Profile,
        rrn: String,
        chapterRrn: String,
        playedDurationInChapter: Duration,
        updated: Instant
    ): OfflineListenProgressDb.Upsert = OfflineListenProgressDb.Upsert(
        profileId = profile.id,
        rrn = rrn,
        chapterRrn = chapterRrn,
        playedDurationInChapter = playedDurationInChapter.toIsoString(),
        updated = sqlTimestampMapper.instantToSqlTimestamp(updated)
    )

    /**
     * A null row, meaning no stored progress, maps straight to null. A stored duration string that
     * is not ISO-8601 makes parseIsoString throw.
     */
    internal fun toOfflineListenProgress(progress: OfflineListenProgressDb?): OfflineListenProgress? =
        progress?.run {
            OfflineListenProgress(
                profileId = profileId,
                rrn = Rrn(rrn),
                chapterRrn = Rrn(chapterRrn),
                playedDurationInChapter = Duration.parseIsoString(playedDurationInChapter),
                updated = sqlTimestampMapper.fromSqlTimestamp(updated)
            )
        }
}
