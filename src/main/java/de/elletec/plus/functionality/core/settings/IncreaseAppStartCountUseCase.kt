/*
 * Increments the count kept in analyticsPreference. It reads the value, converts it to Int and
 * writes back that value plus one, so a stored 3 becomes 4.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject

class IncreaseAppStartCountUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
) {
    suspend fun increaseAppStartCount() {
        val currentAppStartCount =
            settingsRepository.analyticsPreference.value
                .toInt()
        settingsRepository.analyticsPreference.setValue(currentAppStartCount + 1)
    }
}
