/*
 * A review check that parses the stored device identifier preference as a Long and returns true
 * only while that number is below the current app version code.
 */
package de.elletec.plus.functionality.core.inappreview.logic

import javax.inject.Inject
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository

class AppNeverCrashedCriteria @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val environment: Environment
) {

    fun hasNeverCrashed(): Boolean =
        settingsRepository.deviceIdentifierPreference.value.toLong() < environment.appVersionCode
}
