/*
 * Requests one page of the discover feed. Offset and take are forwarded unchanged, together with
 * the injected hero-teaser and teaser image sizes.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksDiscoverRepository

class GetAudiobooksDiscoverFeedUseCase @Inject constructor(
    private val discoverRepository: AudiobooksDiscoverRepository,
    private val imageSizes: AudiobookImageSizes,
) {
    fun getDiscoverFeed(
        offset: Int,
        take: Int,
    ) = discoverRepository.observeDiscoverPage(
        imageSizes.heroTeaser,
        imageSizes.teaser,
        offset,
        take,
    )
}
