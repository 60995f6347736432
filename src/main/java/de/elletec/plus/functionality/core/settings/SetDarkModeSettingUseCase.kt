/*
 * Writes a DarkModeSetting into privacyPreference, the same preference that
 * GetDarkModeSettingUseCase hands out.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import javax.inject.Inject

class SetDarkModeSettingUseCase @Inject constructor(
    private val repository: SettingsRepository,
) {
    suspend fun setDarkModeSetting(darkModeSetting: DarkModeSetting) {
        repository.privacyPreference.setValue(darkModeSetting)
    }
}
