/*
 * Serves offline video and series (format) rows from the Room database, hiding any whose title
 * contains an excluded watch title. Every list and single-entry load, whether a suspend call or an
 * observed Flow, passes through the private excludeTitles extensions, which fetch the current
 * exclusion list from the use case and filter case-insensitively. Direct DAO calls run on the
 * injected IO dispatcher via withContext, and both inserts log a SQLiteFullException instead of
 * throwing it. Counts, writes, deletes and state updates go straight to the DAOs without
 * filtering.
 */
package de.elletec.plus.framework.ds.room.offlinevideo

import javax.inject.Inject

import android.database.sqlite.SQLiteFullException
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.framework.ds.room.AppDatabase
import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class LocalOfflineVideoDatasourceImpl @Inject constructor(
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
    roomDB: AppDatabase,
    private val getExcludedWatchTitlesUseCase: GetExcludedWatchTitlesUseCase,
) : LocalOfflineVideoDatasource {

    /**
     * Both DAOs are fetched once at construction and shared by every method of this singleton.
     */
    private val videoDao = roomDB.offlineVideoDao()
    private val formatDataDao = roomDB.offlineFormatDataDao()

    // region offline video

    override fun observeActive(personalizationId: String): Flow<List<OfflineVideoDB>> =
        videoDao.observeActive(personalizationId).filterContentWithList()

    override fun observeByPersonalizationId(personalizationId: String): Flow<List<OfflineVideoDB>> =
        videoDao.observeByPersonalizationId(personalizationId).filterContentWithList()

    /**
     * The DAO takes the personalization id first, so the two arguments are swapped relative to
     * this method's signature.
     */
    override fun observeByFormat(formatId: String, personalizationId: String): Flow<List<OfflineVideoDB>> =
        videoDao.observeByFormat(personalizationId, formatId).filterContentWithList()

    override suspend fun loadAll(): List<OfflineVideoDB> {
        // Filtering happens after withContext returns, so the exclusion-list lookup runs on the
        // caller's dispatcher, unlike loadOlderThan, which filters inside the IO context.
        return withContext(ioDispatcher) { videoDao.getAll() }.excludeTitles()
    }

    override suspend fun loadOlderThan(timestamp: Long): List<OfflineVideoDB> {
        return withContext(ioDispatcher) { videoDao.getOutdatedSince(timestamp).excludeTitles() }
    }

    suspend fun loadByContentType(contentType: ContentType): List<OfflineVideoDB> {
        return withContext(ioDispatcher) { videoDao.getByContentType(contentType) }.excludeTitles()
    }

    suspend fun loadByUri(uri: String): OfflineVideoDB? {
        // Returns null both when no row matches the URI and when the found video's title is
        // excluded.
        return withContext(ioDispatcher) { videoDao.getByUri(uri) }?.filterVideo()
    }

    override suspend fun loadByVideoId(videoId: String, personalizationId: String): OfflineVideoDB? {
        return withContext(ioDispatcher) { videoDao.getByVideoId(personalizationId, videoId) }?.filterVideo()
    }

    override suspend fun add(video: OfflineVideoDB) {
        try {
            withContext(ioDispatcher) {
                videoDao.insert(video)
            }
        } catch (e: SQLiteFullException) {
            logger.e(throwable = e, msg = "Could not insert video: database or disk is full")
        }
    }

    override suspend fun delete(uri: String, personalizationId: String) {
        withContext(ioDispatcher) {
            videoDao.deleteByPersonalizationAndUri(personalizationId, uri)
        }
    }

    override suspend fun updateFirstUsageForVideoId(videoId: String, personalizationId: String, firstUsage: Long) {
        withContext(ioDispatcher) {
            videoDao.updateFirstUsage(videoId, personalizationId, firstUsage)
        }
    }

    override suspend fun delete(uri: String) {
        withContext(ioDispatcher) {
            videoDao.deleteByUri(uri)
        }
    }

    override suspend fun updateStateForVideo(state: OfflineVideoDB.State, uris: Array<String>) {
        // The spread operator passes the array's elements as the DAO's vararg parameters.
        withContext(ioDispatcher) { videoDao.updateStateByUris(state, *uris) }
    }

    override suspend fun updateStateForVideoByVideoId(state: OfflineVideoDB.State, videoIds: Array<String>) {
        withContext(ioDispatcher) { videoDao.updateStateByVideoIds(state, *videoIds) }
    }

    /**
     * Returns the DAO's Int result unchanged.
     */
    override suspend fun delete(state: OfflineVideoDB.State): Int = withContext(ioDispatcher) {
        videoDao.deleteByState(state)
    }

    override suspend fun countByFormatIdAndFormatType(
        formatId: String,
        personalizationId: String,
        contentType: ContentType,
    ): Int = withContext(ioDispatcher) {
        // This count does not apply the exclusion filter, so it can be larger than the number of
        // entries observeByFormat emits for the same format.
        videoDao.countByFormatAndType(personalizationId, formatId, contentType)
    }

    // endregion

    // region offline format data

    /**
     * Loads all series data known to the app, without the entries matching an excluded watch title.
     */
    suspend fun loadAllSeries(): List<OfflineFormatDataDB> = withContext(ioDispatcher) {
        // Runs entirely inside the IO context, including the exclusion-list lookup.
        formatDataDao.getAll().excludeTitles()
    }

    override suspend fun loadSeriesDataByProfile(personalizationId: String): List<OfflineFormatDataDB> {
        return withContext(ioDispatcher) {
            formatDataDao.getByPersonalizationId(personalizationId)
        }.excludeTitles()
    }

    override suspend fun addSeriesData(formatData: OfflineFormatDataDB) {
        try {
            withContext(ioDispatcher) {
                formatDataDao.insert(formatData)
            }
        } catch (e: SQLiteFullException) {
            logger.e(throwable = e, msg = "Could not insert video: database or disk is full")
        }
    }

    override suspend fun deleteSeriesData(formatId: String, personalizationId: String) {
        withContext(ioDispatcher) {
            formatDataDao.deleteByPersonalizationIdAndFormatId(personalizationId, formatId)
        }
    }

    // endregion

    // region exclusion list

    /**
     * Filters offline entries based on [getExcludedWatchTitlesUseCase]. If an entry's title contains an excluded
     * watch title, it should no longer be displayed.
     */
    private suspend fun <T> List<T>.excludeTitles(): List<T> =
        excludeTitles(getExcludedWatchTitlesUseCase.getExcludedWatchTitles())

    /**
     * The single video is wrapped in a list to reuse the list filter; with the exclusion list
     * ["trailer"], a video titled "Official Trailer" is removed, so this returns null, while an
     * empty exclusion list keeps every video because none on an empty list is true.
     */
    private suspend fun OfflineVideoDB.filterVideo(): OfflineVideoDB? =
        listOf(this).excludeTitles().firstOrNull()

    /**
     * Keeps only the elements whose title contains none of the entries of [exclusionList], ignoring case.
     * Elements that are neither videos nor series data are always kept.
     */
    private fun <T> List<T>.excludeTitles(exclusionList: List<String>): List<T> = filter { item ->
        when (item) {
            is OfflineVideoDB -> exclusionList.none { item.teaserInformation.title.contains(it, ignoreCase = true) }
            is OfflineFormatDataDB -> exclusionList.none { item.title.contains(it, ignoreCase = true) }
            else -> true
        }
    }

    /**
     * Observe changes in the underlying data and filter them afterwards.
     */
    private fun Flow<List<OfflineVideoDB>>.filterContentWithList() = map {
        // The exclusion list is fetched again for each database emission, so a change to that list
        // only takes effect when the underlying query emits again.
        it.excludeTitles()
    }

    // endregion
}
