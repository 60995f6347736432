/*
 * Increments a start count kept per app version in regionPreference as a (version code, count)
 * pair. For example, a stored (41, 7) becomes (41, 8) when the current version is 41, but (42, 1)
 * when it is 42.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject

class IncreaseAppStartVersionUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val environment: Environment,
) {

    suspend fun increaseAppStartVersion() {
        // The start count restarts from zero when the stored version differs from the current one
        val (_, count) = with(settingsRepository.regionPreference.value) {
            if (this != null && first == environment.appVersionCode) {
                this
            } else {
                // A null stored pair is also treated as a fresh start, so the count written below
                // is 1.
                0L to 0
            }
        }
        settingsRepository.regionPreference.setValue(environment.appVersionCode to count + 1)
    }
}
