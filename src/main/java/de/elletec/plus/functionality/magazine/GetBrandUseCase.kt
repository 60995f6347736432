package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository

class GetBrandUseCase(private val repository: MagazineRepository){
    /**
     * Returns the repository result for rrn unchanged, with no refresh flag.
     */
    fun getBrand(rrn: String) = repository.getBrand(rrn)
}
