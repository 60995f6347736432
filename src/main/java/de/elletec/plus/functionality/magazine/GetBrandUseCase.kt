/*
 * Forwards the given rrn to the repository's brand lookup and returns its result unchanged.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import javax.inject.Inject

class GetBrandUseCase @Inject constructor(private val repository: MagazineRepository){
    fun getBrand(rrn: String) = repository.getBrand(rrn)
}
