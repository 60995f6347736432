/*
 * Starts a download by Rrn, returning its progress as a flow of states, and reports whether one is
 * running.
 */
package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface DownloaderInterface {
    fun startDownload(rrn: Rrn): Flow<DownloadState>
    fun isDownloading(rrn: Rrn): Boolean
}
