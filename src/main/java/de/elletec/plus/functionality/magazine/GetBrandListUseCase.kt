/*
 * Passes straight through to the repository's brand list, adding no arguments or transformation.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import javax.inject.Inject

class GetBrandListUseCase @Inject constructor(private val repository: MagazineRepository){
    fun getBrandList() = repository.getBrandList()
}
