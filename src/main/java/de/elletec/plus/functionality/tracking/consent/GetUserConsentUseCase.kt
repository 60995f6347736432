/*
 * Exposes the repository's stored-consent flow unchanged, and ConsentManagementViewModel holds it
 * as userConsent.
 */
package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import javax.inject.Inject

class GetUserConsentUseCase @Inject constructor(
    private val repository: ConsentRepository,
) {
    fun getUserConsent() = repository.observeUserConsent()
}
