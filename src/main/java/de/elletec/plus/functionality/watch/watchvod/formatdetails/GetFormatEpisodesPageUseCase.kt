package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * One page of a format's episodes with their metadata: the season's episodes, or the format's free
 * episodes where no season is given. The page is loaded again when the user signs in or out (the
 * metadata depends on the user). Written from its factory and FormatDetailsViewModel, its caller;
 * the decompile lost the class.
 */
@ExperimentalCoroutinesApi
class GetFormatEpisodesPageUseCase @Inject constructor(
    private val episodesWithMetadataUseCase: GetEpisodesWithMetadataUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
) {
    operator fun invoke(
        formatId: String,
        seasonId: String?,
        pageSize: Int,
        pageNumber: Int,
    ): Flow<LoadEvent<List<FormatEpisodeWithMetaData>>> =
        authStateUseCase.getAuthState()
            .map { it?.javaClass }
            .distinctUntilChanged()
            .flatMapLatest {
                episodesWithMetadataUseCase.getEpisodesWithMetadata(formatId, seasonId, pageSize, pageNumber * pageSize)
            }
}
