/*
 * Loads one audiobook by id for display, asking the offline use case first and passing it a fetch
 * lambda that it may call instead. The fetch routes on the library Rrn's origin type: DAV and PRH
 * go to PrhAudiobooksRepository, and DEEZER goes to DeezerAudiobooksRepository. Both requests use
 * CacheFirst with the four injected image sizes.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import com.pelvizo.audiobooks.OriginType
import com.pelvizo.audiobooks.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository

class GetCachedConsideredAudiobookUseCase @Inject constructor(
    private val prhRepository: PrhAudiobooksRepository,
    private val deezerRepository: DeezerAudiobooksRepository,
    private val offlineOrElseUseCase: GetOfflineAudiobookOrElseUseCase,
    private val imageSizes: AudiobookImageSizes,
) {
    /**
     * Mirrors GetAudiobookUseCase branch for branch. Only the fetch policy differs: CacheFirst
     * here, NetworkFirst there.
     */
    private fun fetchByOrigin(id: String) =
        when (Rrn(id).originType) {
            OriginType.DAV, OriginType.PRH ->
                prhRepository.getAudiobook(
                    id = id,
                    fetchPolicy = AudiobooksFetchPolicy.CacheFirst,
                    heroTeaserImageSizePx = imageSizes.heroTeaser,
                    teaserImageSizePx = imageSizes.teaser,
                    detailImageSizePx = imageSizes.detail,
                    fullscreenPlayerImageSizePx = imageSizes.fullscreenPlayer,
                )
            // The when is exhaustive over OriginType with no else branch. A new origin therefore
            // fails to compile here until it is routed.
            OriginType.DEEZER ->
                deezerRepository.getAudiobook(
                    id = id,
                    fetchPolicy = AudiobooksFetchPolicy.CacheFirst,
                    heroTeaserImageSizePx = imageSizes.heroTeaser,
                    teaserImageSizePx = imageSizes.teaser,
                    detailImageSizePx = imageSizes.detail,
                    fullscreenPlayerImageSizePx = imageSizes.fullscreenPlayer,
                )
        }

    /**
     * Passes includeListenProgress = false, an argument GetAudiobookUseCase omits (default true).
     */
    fun getCachedAudiobook(id: String) =
        offlineOrElseUseCase(de.elletec.plus.entities.common.Rrn(id), false) { fetchByOrigin(id) }
}
