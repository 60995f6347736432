package de.elletec.plus.functionality.shared.music.download.usecase

import de.elletec.plus.functionality.shared.music.download.abstractions.GetMusicDownloadedFlagUseCase
import de.elletec.plus.interactor.datasources.LocalMusicDatasource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetMusicDownloadedFlagUseCaseImpl @Inject constructor(
    private val localDataSource: LocalMusicDatasource
) : GetMusicDownloadedFlagUseCase {
    /**
     * The flow's element type is not fixed here. It emits whatever observeAlbum emits for the
     * given id.
     */
    override fun observeIsDownloaded(trackId: String): Flow<*> {
        return localDataSource.observeAlbum(trackId)
    }
}
