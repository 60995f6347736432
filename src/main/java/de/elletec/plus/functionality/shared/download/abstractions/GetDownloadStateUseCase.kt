/*
 * Use case whose invocation yields a flow of the download state for one Rrn.
 */
package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface GetDownloadStateUseCase {
    operator fun invoke(rrn: Rrn): Flow<DownloadState>
}
