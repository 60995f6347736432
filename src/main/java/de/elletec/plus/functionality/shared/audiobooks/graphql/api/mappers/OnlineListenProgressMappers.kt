/*
 * Converts single and batch listen-progress query results into OnlineListenProgress. Both ids are
 * wrapped in Rrn, and the played time is turned from a number of seconds into a Duration, so 45
 * becomes 45s.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookListenProgressesQuery
import kotlin.time.Duration.Companion.seconds

/**
 * Returns null when the server reports no progress for the audiobook.
 */
fun GetAudiobookListenProgressQuery.Data.toOnlineListenProgress() =
    audiobookListenProgress?.run {
        OnlineListenProgress(
            rrn = Rrn(id),
            chapterRrn = Rrn(chapterRrn),
            playedDurationInChapter = playedDurationInChapter.seconds,
            updated = updated,
        )
    }

/**
 * Null entries are skipped, so the list holds only existing progress records. Each record is built
 * the same way as in toOnlineListenProgress.
 */
fun GetAudiobookListenProgressesQuery.Data.toOnlineListenProgressList() =
    audiobookListenProgresses.mapNotNull { audiobookListenProgress ->
        audiobookListenProgress?.run {
            OnlineListenProgress(
                rrn = Rrn(id),
                chapterRrn = Rrn(chapterRrn),
                playedDurationInChapter = playedDurationInChapter.seconds,
                updated = updated,
            )
        }
    }
