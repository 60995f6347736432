/*
 * Starts a chapter's download and reports its progress as a stream of ChapterDownloadState values,
 * and deletes a chapter's download on request. The chapter is mapped once to a
 * TrackDeezerDownloadable. downloadImpl merges the datasource's error stream with its observed
 * state stream. download then combines that result with a heartbeat, so the latest state is
 * emitted again on a timer and any error code in it is logged again.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer

import com.garlemex.sdk.player.exception.DeezerOfflineException
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import de.elletec.plus.functionality.audiobooks.download.common.model.ChapterDownloadState
import de.elletec.plus.functionality.audiobooks.download.deezer.mapper.DeezerDownloadStateMapper
import de.elletec.plus.functionality.audiobooks.download.deezer.mapper.TrackDownloadableMapper
import de.elletec.plus.functionality.audiobooks.download.deezer.mapper.toErrorCode
import javax.inject.Inject
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook.DeezerChapter
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.time.Duration.Companion.seconds

/**
 * Period of the heartbeat in download: while a chapter is observed, its latest state is
 * re-emitted, and any error re-logged, every 10 seconds.
 */
private val heartbeatInterval = 10.seconds

class DeezerChapterRepositoryImpl @Inject constructor(
    private val trackDeezerDownloadableDatasource: TrackDeezerDownloadableDatasource,
    private val trackDownloadableMapper: TrackDownloadableMapper,
    private val downloadStateMapper: DeezerDownloadStateMapper,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : DeezerChapterRepository {

    override fun download(
        chapter: DeezerChapter,
    ): Flow<ChapterDownloadState> {
        // Mapped once, so the download request and the state observation both use the same
        // downloadable.
        val trackDeezerDownloadable = trackDownloadableMapper.mapChapter(
            chapter = chapter,
        )

        // Emits right away and then once per interval, so the combined flow is re-evaluated periodically
        val heartbeatFlow = flow {
            emit(Unit)
            while (true) {
                delay(heartbeatInterval)
                emit(Unit)
            }
        }

        // combine waits until both flows have emitted; the heartbeat emits at once, so the first
        // state is not held back by the interval.
        return downloadImpl(
            downloadable = trackDeezerDownloadable,
            chapter = chapter,
        ).combine(heartbeatFlow) { downloadState, _ ->
            toErrorCode(downloadState)?.let {
                sendErrorLogUseCase(it)
            }
            downloadState
        }
    }

    private fun downloadImpl(downloadable: TrackDeezerDownloadable, chapter: DeezerChapter): Flow<ChapterDownloadState> {
        val errorFlow = trackDeezerDownloadableDatasource
            .downloadTrack(downloadable)
            .map { error ->
                downloadStateMapper.mapError(error as DeezerOfflineException)
            }
            // Start without an error so the observed state is used until one arrives
            .onStart<DownloadState?> { emit(null) }

        val stateFlow = trackDeezerDownloadableDatasource
            .observeDownloadState(downloadable)
            .map(downloadStateMapper::mapState)

        // A non-null error wins over any later observed state, since combine keeps the latest
        // error; for example, an error followed by a new state still reports the error.
        return combine(errorFlow, stateFlow) { error, state ->
            ChapterDownloadState(
                chapter = chapter,
                downloadState = error ?: state,
            )
        }
    }

    override fun deleteDownload(deezerChapterId: String) = trackDownloadableMapper
        .mapChapterId(deezerChapterId)
        .let { trackDeezerDownloadableDatasource.removeTrack(it) }
}
