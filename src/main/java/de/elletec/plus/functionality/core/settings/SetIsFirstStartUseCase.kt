/*
 * Holds a SettingsRepository and declares no methods of its own.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository

class SetIsFirstStartUseCase(
    private val settingsRepository: SettingsRepository,
)
