package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

class GetBrandListUseCase(private val repository: MagazineRepository){
    /**
     * Returns the repository's brand list unchanged.
     */
    fun getBrandList() = repository.getBrandList()
}
