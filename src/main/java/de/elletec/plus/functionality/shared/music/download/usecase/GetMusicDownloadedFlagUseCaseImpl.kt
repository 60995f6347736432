/*
 * Derives a downloaded flag for one track from the local music data source by observing that
 * source for the single id and mapping each emitted list to a Boolean.
 */
package de.elletec.plus.functionality.shared.music.download.usecase

import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetMusicDownloadedFlagUseCaseImpl @Inject constructor(
    private val localDataSource: LocalMusicDatasource
) : GetMusicDownloadedFlagUseCase {
    /**
     * A track counts as downloaded while the offline store holds it.
     */
    override fun observeIsDownloaded(trackId: String): Flow<Boolean> {
        // An empty list gives false and a list holding the id gives true, re-evaluated on every
        // emission.
        return localDataSource.observeTracks(listOf(trackId), null).map { tracks -> tracks.any { it.id == trackId } }
    }
}
