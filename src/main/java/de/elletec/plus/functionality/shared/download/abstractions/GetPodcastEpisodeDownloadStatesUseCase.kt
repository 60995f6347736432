package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.Flow

interface GetPodcastEpisodeDownloadStatesUseCase {
    /**
     * Each emission is a full map keyed by Rrn, with non-null values.
     */
    operator fun invoke(): Flow<Map<Rrn, Download.DownloadState>>
}
