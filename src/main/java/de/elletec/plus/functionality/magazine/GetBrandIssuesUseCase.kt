/*
 * Forwards the rrn to the repository's brand issue lookup, with forceRefresh defaulting to false.
 */
package de.elletec.plus.functionality.magazine

import de.elletec.plus.functionality.MagazineRepository
import javax.inject.Inject

class GetBrandIssuesUseCase @Inject constructor(private val repository: MagazineRepository) {
    fun getBrandIssues(rrn: String, forceRefresh: Boolean = false) = repository.getBrandIssues(rrn, forceRefresh)
}
