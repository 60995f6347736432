/*
 * Keeps audiobooks available offline by pairing a database table with locally stored cover images.
 * Saving writes a timestamped row and then stores each cover image, while deleting removes each
 * stored cover before the row. Reads return DAO flows mapped to models whose cover URLs are
 * resolved through getOfflineImage.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource

import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper.OfflineDeezerAudiobookDbUpsertMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.mapper.OfflineDeezerAudiobookMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineDeezerAudiobook
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import javax.inject.Inject

@Singleton
internal class OfflineDeezerAudiobookDatasource @Inject constructor(
    private val offlineImageDataSource: OfflineImageDataSource,
    private val audiobookDao: OfflineDeezerAudiobookDao,
    private val mapper: OfflineDeezerAudiobookMapper,
    private val upsertMapper: OfflineDeezerAudiobookDbUpsertMapper,
    private val sqlTimestampMapper: SqlTimestampMapper,
    private val clock: Clock,
) {

    /**
     * Passed by reference to the mapper so it can resolve each cover URL to a local path, or null.
     */
    private fun getOfflineImage(url: String): String? = offlineImageDataSource.getLocalPath(url)

    suspend fun deleteAudiobook(audiobook: OfflineDeezerAudiobook) {
        // Each cover entry is destructured as a pair and only its second component, the URL, is
        // used.
        audiobook.coverImages.forEach { (_, coverUrl) ->
            offlineImageDataSource.deleteImage(coverUrl)
        }
        audiobookDao.deleteByRrn(audiobook.rrn.value)
    }

    fun getOfflineDeezerAudiobook(rrn: String): Flow<OfflineDeezerAudiobook?> = audiobookDao.observeByRrn(rrn).map { map ->
        val item = map.entries.firstOrNull()
        item?.let {
            mapper.toAudiobook(item.key, item.value, ::getOfflineImage)
        }
    }

    fun getOfflineDeezerAudiobooks(rrns: List<String>): Flow<List<OfflineDeezerAudiobook>> =
        audiobookDao.observeByRrns(rrns).map { dbs ->
            dbs.map { db -> mapper.toAudiobook(db, emptyList(), ::getOfflineImage) }
        }

    suspend fun saveDeezerAudiobook(audiobook: DeezerAudiobook) {
        // The current clock time becomes the updated timestamp, so each save of the same audiobook
        // refreshes it.
        val createdAt = sqlTimestampMapper.instantToSqlTimestamp(clock.now())
        val audiobookDb = upsertMapper.toUpsert(deezerAudiobook = audiobook, updated = createdAt)
        audiobookDao.upsert(audiobookDb)

        audiobook.coverImages.forEach { (_, coverImage) ->
            offlineImageDataSource.saveImage(coverImage.url)
        }
    }
}
