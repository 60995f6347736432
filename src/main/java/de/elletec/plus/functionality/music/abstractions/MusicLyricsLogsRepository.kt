package de.elletec.plus.functionality.music.abstractions

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.Flow

/**
 * Repository for fetching lyric logs for music content.
 *
 * This repository retrieves lyric logs based on the provided resource reference number (RRN).
 */
interface MusicLyricsLogsRepository {

    /**
     * Fetches lyric logs for the given resource reference number.
     *
     * @param rrn The resource reference number for which to fetch logs.
     */
    fun fetchLyricsLogs(rrn: Rrn): Flow<LoadEvent<Boolean>>
}
