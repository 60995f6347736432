/*
 * Returns the repository's privacyPreference, typed as a Preference of DarkModeSetting. Callers
 * get the preference object itself rather than a snapshot of its value.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import javax.inject.Inject

class GetDarkModeSettingUseCase @Inject constructor(
    private val repository: SettingsRepository,
) {
    fun getDarkModeSetting(): Preference<DarkModeSetting> {
        return repository.privacyPreference
    }
}
