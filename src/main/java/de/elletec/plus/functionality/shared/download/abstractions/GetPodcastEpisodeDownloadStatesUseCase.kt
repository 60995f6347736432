/*
 * Use case whose invocation yields a flow of download states keyed by string.
 */
package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface GetPodcastEpisodeDownloadStatesUseCase {
    operator fun invoke(): Flow<Map<String, DownloadState>>
}
