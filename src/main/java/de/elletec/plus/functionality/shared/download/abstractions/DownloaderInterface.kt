package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.Flow

interface DownloaderInterface {
    /**
     * Typed with Nothing, so no success value can ever be carried.
     */
    fun download(rrn: Rrn): Flow<DownloadResult<Nothing>>
    fun isDownloading(rrn: Rrn): Boolean
}
