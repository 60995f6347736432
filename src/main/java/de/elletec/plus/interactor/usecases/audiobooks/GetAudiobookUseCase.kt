/*
 * Loads one audiobook by id, asking the offline use case first and passing it a fetch lambda that
 * it may call instead. The fetch parses the id as the audiobooks library's Rrn and lets its origin
 * type pick the repository: DAV and PRH ids go to PrhAudiobooksRepository, and DEEZER ids go to
 * DeezerAudiobooksRepository. Both requests use NetworkFirst and the same four image sizes from
 * the injected AudiobookImageSizes, so the two branches differ only in the repository they call.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import com.pelvizo.audiobooks.OriginType
import com.pelvizo.audiobooks.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository

class GetAudiobookUseCase @Inject constructor(
    private val prhRepository: PrhAudiobooksRepository,
    private val deezerRepository: DeezerAudiobooksRepository,
    private val imageSizes: AudiobookImageSizes,
    private val offlineOrElseUseCase: GetOfflineAudiobookOrElseUseCase,
) {
    /**
     * The when has no else branch and is used as a value, so it must cover every OriginType. A new
     * origin type will not compile here until it is given a branch.
     */
    private fun fetchByOrigin(id: String) =
        when (Rrn(id).originType) {
            // DAV and PRH share one branch, so both origins are served by the same repository call
            // with identical arguments.
            OriginType.DAV, OriginType.PRH ->
                prhRepository.getAudiobook(
                    id = id,
                    fetchPolicy = AudiobooksFetchPolicy.NetworkFirst,
                    heroTeaserImageSizePx = imageSizes.heroTeaser,
                    teaserImageSizePx = imageSizes.teaser,
                    detailImageSizePx = imageSizes.detail,
                    fullscreenPlayerImageSizePx = imageSizes.fullscreenPlayer,
                )
            OriginType.DEEZER ->
                deezerRepository.getAudiobook(
                    id = id,
                    fetchPolicy = AudiobooksFetchPolicy.NetworkFirst,
                    heroTeaserImageSizePx = imageSizes.heroTeaser,
                    teaserImageSizePx = imageSizes.teaser,
                    detailImageSizePx = imageSizes.detail,
                    fullscreenPlayerImageSizePx = imageSizes.fullscreenPlayer,
                )
        }

    /**
     * The offline lookup takes the common Rrn type, while routing parses the audiobooks library's
     * Rrn from the same id. The fetch is a lambda, so it runs only if the offline use case invokes it.
     */
    fun getAudiobook(id: String) =
        offlineOrElseUseCase(de.elletec.plus.entities.common.Rrn(id)) { fetchByOrigin(id) }
}
