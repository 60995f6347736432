/*
 * Asks the lyrics-log repository, on the IO dispatcher, to fetch logs for an RRN and retries until
 * it reports true. The outcome is discarded and never returned to the caller.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.music.abstractions.MusicLyricsLogsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddLyricsLogUseCase @Inject constructor(
    private val repository: MusicLyricsLogsRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(rrn: Rrn) {
        withContext(ioDispatcher) {
            // Up to three attempts; waits between failed attempts
            repeat(3) {
                val result = repository.fetchLyricsLogs(rrn).resultDataOrNull()
                // Only a true result skips the pause, while false or null waits retryDelay. Three
                // misses therefore cost three fetches and about nine seconds, including a wait
                // after the last one.
                delay(if (result != null && result != false) 0L else retryDelay.inWholeMilliseconds)
                if (result == true) {
                    return@withContext
                }
            }
        }
    }
}
