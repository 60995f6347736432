/*
 * Injectable class whose constructor takes the consent repository, the environment, the settings
 * repository and a kotlinx-datetime clock, all held as private properties.
 */
package de.elletec.plus.functionality.tracking.consent

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import javax.inject.Inject
import kotlinx.datetime.Clock

class ShowInitialPrivacyCenterUseCase @Inject constructor(
    private val consentRepository: ConsentRepository,
    private val environment: Environment,
    private val settingsRepository: SettingsRepository,
    private val clock: Clock,
)
