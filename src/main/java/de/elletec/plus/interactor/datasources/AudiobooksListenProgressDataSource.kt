/*
 * Declares how an audiobook's listen progress is saved for a profile token and an rrn.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.functionality.audiobooks.entities.AudiobooksSaveListenProgressRequest
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface AudiobooksListenProgressDataSource {
    /**
     * The star-projected payload means callers can only check the outcome, not read a result.
     */
    fun saveListenProgress(
        profileToken: String,
        rrn: String,
        body: AudiobooksSaveListenProgressRequest
    ): Flow<LoadEvent<*>>
}
