package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import de.elletec.plus.functionality.magazine.entities.Size
import javax.inject.Inject

class GetDiscoverUseCase @Inject constructor(private val magazineRepository: MagazineRepository) {

    companion object {
        private val defaultSize = Size(0, 0)
    }

    /**
     * primaryColumn is never passed on itself. It only fills the sizes left unset, so with no
     * arguments all three are Size(0, 0). Articles take the editorial strip container's size.
     */
    @Suppress("unused")
    fun getDiscover(
        primaryColumn: Size = defaultSize,
        issueTeaserSize: Size = primaryColumn,
        editorialStripContainer: Size = primaryColumn,
        brandTeaserSize: Size = primaryColumn,
        itemAppearance: Boolean = false
    ) = magazineRepository.getTeasers(issueTeaserSize, editorialStripContainer, brandTeaserSize, itemAppearance)

}
