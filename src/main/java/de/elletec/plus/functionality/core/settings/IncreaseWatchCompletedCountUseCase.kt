/*
 * Increments the watch-completed count in themePreference, read as an Int and written back plus
 * one. ShouldShowCompletionDialogOnStartupUseCase compares this same value against its threshold.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject

class IncreaseWatchCompletedCountUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
) {
    suspend fun increaseWatchCompletedCount() {
        val currentCount =
            settingsRepository.themePreference.value
                .toInt()
        settingsRepository.themePreference.setValue(currentCount + 1)
    }
}
