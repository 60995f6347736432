/*
 * Streams hero banner rows from the repository as load events, optionally including the fast
 * teaser. On success it may drop HeroBannerExternal entries and then passes the list through the
 * injected MediaAccessMapper. Loading and Error events pass through unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.discover

import javax.inject.Inject
import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHeroBannerWidgetsUseCase @Inject constructor(
    private val repo: VideoRowsRepository,
    private val mediaAccessMapper: MediaAccessMapper,
) {
    operator fun invoke(
        shouldFilterExternals: Boolean,
        includeFastTeaser: Boolean,
    ): Flow<LoadEvent<List<HeroBannerWatchWithMetaInfo>>> {
        return repo.getRowsWithFastTeaser(includeFastTeaser = includeFastTeaser)
            .map {
                when (it) {
                    is LoadEvent.Success -> {
                        // Filtering runs before access mapping, so external banners never reach
                        // addAccessToHeroBanners when shouldFilterExternals is true. When it is
                        // false, the same list is used as is.
                        val filteredContent =
                            it.data.run { if (shouldFilterExternals) filter { it !is HeroBannerExternal } else this }
                        LoadEvent.Success(
                            mediaAccessMapper.addAccessToHeroBanners(filteredContent),
                        )
                    }

                    is LoadEvent.Loading, is LoadEvent.Error -> it
                }
            }
    }
}
