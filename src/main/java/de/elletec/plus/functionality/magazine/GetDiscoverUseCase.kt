package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.entities.Size

class GetDiscoverUseCase(private val magazineRepository: MagazineRepository) {

    companion object {
        private val defaultSize = Size(0, 0)
    }

    /**
     * defaultTeaserSize is never passed on itself. It only fills the three sizes left unset, so
     * with no arguments all three are Size(0, 0).
     */
    @Suppress("unused")
    fun getDiscover(
        defaultTeaserSize: Size = defaultSize,
        issueTeaserSize: Size = defaultTeaserSize,
        articleTeaserSize: Size = defaultTeaserSize,
        brandTeaserSize: Size = defaultTeaserSize,
        disableCache: Boolean = false
    ) = magazineRepository.getTeasers(issueTeaserSize, articleTeaserSize, brandTeaserSize, disableCache)

}
