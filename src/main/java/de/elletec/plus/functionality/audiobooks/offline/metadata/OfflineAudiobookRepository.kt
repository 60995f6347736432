package de.elletec.plus.functionality.audiobooks.offline.metadata

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import kotlinx.coroutines.flow.Flow

/**
 * Offline audiobook metadata keyed by rrn. Reads are flows and writes are suspend functions. The
 * origin encoded in each rrn decides which store handles it.
 */
interface OfflineAudiobookRepository {
    /**
     * This function returns the audiobook as flow.
     * Emits null if the origin of the rrn is not supported.
     *
     * @param rrn The rrn to identify the fitting Audiobook.
     */
    fun observeAudiobook(rrn: Rrn): Flow<OfflineAudiobook?>

    /**
     * Updates an [audiobook] stored offline.
     *
     * @param audiobook audiobook to be updated
     */
    suspend fun updateOfflineAudiobook(audiobook: OfflineAudiobook)

    /**
     * This function returns all offline audiobooks matching the given rrns.
     *
     * @param rrns The rrns to identify the stored audiobooks offline.
     */
    fun getAudiobooks(rrns: List<Rrn>): Flow<List<OfflineAudiobook>>

    /**
     * Updates the offline audiobook with the given [audiobook].
     *
     * @param audiobook audiobook to be updated
     */
    suspend fun updateAudiobook(audiobook: Audiobook)
}
