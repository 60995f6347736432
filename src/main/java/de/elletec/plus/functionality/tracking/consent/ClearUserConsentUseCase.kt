/*
 * Clears the stored consent through ConsentRepository.clear, which in ConsentRepositoryImpl also
 * resets the consent SDK and turns off Firebase analytics collection.
 */
package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import javax.inject.Inject

class ClearUserConsentUseCase @Inject constructor(
    private val repository: ConsentRepository,
    private val settingsRepository: SettingsRepository,
) {
    fun clearUserConsent() = repository.clear()
}
