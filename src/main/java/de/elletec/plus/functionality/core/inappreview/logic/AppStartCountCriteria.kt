package de.elletec.plus.functionality.core.inappreview.logic

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository

class AppStartCountCriteria @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val environment: Environment
) {

    // The stored pair holds the app version code and how often the app was started with it.
    fun isStartCountMet(): Boolean =
        settingsRepository.regionPreference.value?.let { regionDetails ->
            (regionDetails.first.toLong() == environment.appVersionCode) && (regionDetails.second.toInt() >= 4)
        } ?: false
}
