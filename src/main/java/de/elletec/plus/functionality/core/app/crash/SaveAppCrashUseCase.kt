package de.elletec.plus.functionality.core.app.crash

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject

/**
 * Stores the version code the app crashed at; the in-app review criteria read it back.
 */
class SaveAppCrashUseCase @Inject constructor(
    private val repository: SettingsRepository,
    private val environment: Environment,
) {
    suspend fun execute() {
        repository.deviceIdentifierPreference.setValue(environment.appVersionCode)
    }

    suspend operator fun invoke() = execute()
}
