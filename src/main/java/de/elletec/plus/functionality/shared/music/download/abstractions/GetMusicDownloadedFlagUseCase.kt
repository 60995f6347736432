/*
 * Contract for watching whether one track is downloaded, as a stream of flags.
 */
package de.elletec.plus.functionality.shared.music.download.abstractions

import kotlinx.coroutines.flow.Flow

interface GetMusicDownloadedFlagUseCase {
    fun observeIsDownloaded(trackId: String): Flow<Boolean>
}
