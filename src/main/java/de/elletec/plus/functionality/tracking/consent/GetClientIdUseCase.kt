/*
 * Exposes the repository's flow of client ids as it is, and its values may be null.
 */
package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import javax.inject.Inject

class GetClientIdUseCase @Inject constructor(
    private val repository: ConsentRepository,
) {
    fun getClientId() = repository.getClientId()
}
