/*
 * Reads and writes audiobook listen progress through two different injected data sources. Reads
 * come from a GraphQL-backed source, and their load events are reduced to plain data. Saves go
 * through a separate progress source and hand back the raw load events.
 */
package de.elletec.plus.framework.repositories.network

import javax.inject.Inject

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksSaveListenProgressRequest
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.AudiobookListenProgressDataSource
import de.elletec.plus.interactor.datasources.AudiobooksListenProgressDataSource
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The two constructor fields have near-identical type names, but reads use the second and writes
 * use the first.
 */
@Singleton
class AudiobooksOnlineListenProgressRepositoryImpl @Inject internal constructor(
    private val listenProgressDataSource: AudiobooksListenProgressDataSource,
    private val listenProgressesDataSource: AudiobookListenProgressDataSource,
) : OnlineListenProgressRepository {

    /**
     * Events whose dataOrNull is null are dropped, so collectors only ever see progress values and
     * never a load state or error from this flow.
     */
    override fun observeListenProgress(rrn: Rrn): Flow<OnlineListenProgress> =
        listenProgressesDataSource.getListenProgress(rrn)
            .mapNotNull { event -> event.dataOrNull }

    /**
     * This applies the same filtering as the single-item read to a batch of rrns. One list is
     * emitted for each event that carries data.
     */
    override fun observeListenProgresses(rrns: List<Rrn>): Flow<List<OnlineListenProgress>> =
        listenProgressesDataSource.getListenProgresses(rrns)
            .mapNotNull { event -> event.dataOrNull }

    /**
     * The profile id is sent as the profile token and both rrns as their raw values. The duration
     * is serialized with Duration.toString(), so 90 seconds goes out as "1m 30s" rather than a
     * number of seconds.
     */
    override fun saveListenProgress(
        profile: Profile,
        rrn: Rrn,
        chapterRrn: Rrn,
        playedDurationInSeconds: Duration,
    ): Flow<LoadEvent<*>> = listenProgressDataSource.saveListenProgress(
        profileToken = profile.id,
        rrn = rrn.value,
        body = AudiobooksSaveListenProgressRequest(
            chapterRrn = chapterRrn.value,
            playedDurationInChapter = playedDurationInSeconds.toString(),
        ),
    )
}
