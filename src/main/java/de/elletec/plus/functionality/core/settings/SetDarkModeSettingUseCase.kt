package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

class SetDarkModeSettingUseCase(
    private val repository: SettingsRepository,
) {
    /**
     * Writes privacyPreference, the preference GetDarkModeSettingUseCase returns.
     */
    suspend fun setDarkModeSetting(darkModeSetting: DarkModeSetting) {
        repository.privacyPreference.setValue(darkModeSetting)
    }
}
