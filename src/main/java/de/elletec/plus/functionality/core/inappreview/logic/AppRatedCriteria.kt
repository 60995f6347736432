/*
 * Records ratings per app version: the onboarding preference holds version codes, isAppRated looks
 * for the current code, and markAppRated saves the stored value plus that code, so a new version
 * counts as unrated.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository

class AppRatedCriteria @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val environment: Environment
) {

    fun isAppRated(): Boolean =
        settingsRepository.onboardingPreference.value.contains(environment.appVersionCode)

    suspend fun markAppRated() {
        val ratedVersions = settingsRepository.onboardingPreference.value + environment.appVersionCode
        settingsRepository.onboardingPreference.setValue(ratedVersions)
    }
}
