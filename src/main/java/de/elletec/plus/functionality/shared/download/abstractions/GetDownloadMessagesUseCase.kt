/*
 * Use case whose invocation yields a flow of the current download messages as lists.
 */
package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.functionality.shared.download.entities.DownloadMessage
import kotlinx.coroutines.flow.Flow

interface GetDownloadMessagesUseCase {
    operator fun invoke(): Flow<List<DownloadMessage>>
}
