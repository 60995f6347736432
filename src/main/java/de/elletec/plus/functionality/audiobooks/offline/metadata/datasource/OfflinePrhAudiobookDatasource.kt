/*
 * Stores audiobooks for offline use. Saving upserts the audiobook row stamped with the current
 * time and then caches each cover image, and deleting removes the cached covers before the row.
 * The two observe methods map database rows to offline models whose cover URLs resolve to local
 * paths.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource

import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper.OfflinePrhAudiobookDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.mapper.OfflinePrhAudiobookMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OfflinePrhAudiobookDatasource @Inject constructor(
    private val offlineImageDataSource: OfflineImageDataSource,
    private val audiobookDao: OfflinePrhAudiobookDao,
    private val mapper: OfflinePrhAudiobookMapper,
    private val upsertMapper: OfflinePrhAudiobookDbUpsertMapper,
    private val sqlTimestampMapper: SqlTimestampMapper,
    private val clock: Clock
) {

    /**
     * Handed to the mapper as a function reference, letting it swap cover URLs for cached local
     * paths.
     */
    private fun getOfflineImage(url: String): String? {
        return offlineImageDataSource.getLocalPath(url)
    }

    suspend fun delete(audiobook: OfflinePrhAudiobook) {
        // Cached covers go first, since the row is removed by rrn alone.
        audiobook.coverImages.forEach {
            offlineImageDataSource.deleteImage(it.value)
        }
        audiobookDao.deleteByRrn(audiobook.rrn.value)
    }

    fun getOfflinePrhAudiobook(rrn: String): Flow<OfflinePrhAudiobook?> {
        return audiobookDao.observeByRrn(rrn)
            .map { audiobooks ->
                audiobooks.entries.firstOrNull()?.let {
                    mapper.toAudiobook(it.key, it.value, ::getOfflineImage)
                }
            }
    }

    fun getOfflinePrhAudiobooks(rrns: List<String>): Flow<List<OfflinePrhAudiobook>> {
        return audiobookDao.observeByRrns(rrns)
            .map { dbAudiobooks ->
                dbAudiobooks.map {
                    mapper.toAudiobook(
                        it,
                        emptyList(),
                        ::getOfflineImage
                    )
                }
            }
    }

    suspend fun savePrhAudiobook(audiobook: PrhAudiobook) {
        // The injected clock is read once, so the whole upsert carries one time and tests can fix
        // it.
        val now = sqlTimestampMapper.instantToSqlTimestamp(clock.now())
        val audiobookDbUpsert = upsertMapper.toUpsert(audiobook, now)
        audiobookDao.upsert(audiobookDbUpsert)
        // Covers are cached after the upsert, so if saveImage throws, the row is already stored.
        audiobook.coverImages.forEach {
            offlineImageDataSource.saveImage(it.value.url)
        }
    }
}
