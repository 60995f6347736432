/*
 * Decides whether to show the completion dialog from the first emitted auth state and the
 * watch-completed count in themePreference. It returns true only for a signed-in partner SSO user
 * without a birth date whose count has reached SHOW_AFTER_COMPLETION_COUNT. For example, a count
 * of 5 passes and a count of 4 does not.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import kotlinx.coroutines.flow.first

class ShouldShowCompletionDialogOnStartupUseCase(
    private val settingsRepository: SettingsRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase,
) {
    suspend fun shouldShowCompletionDialog(): Boolean {
        // Any state other than SignedIn becomes null, which makes both checks below false.
        val auth = getAuthStateUseCase.getAuthState().first() as? AppAuthState.SignedIn
        val isPartnerSso = auth?.isPartnerSso() == true
        val hasBirthDate = auth?.hasBirthDate() == true
        val watchCompletedCount = settingsRepository.themePreference.value.toInt()
        return isPartnerSso && !hasBirthDate && watchCompletedCount >= SHOW_AFTER_COMPLETION_COUNT
    }
}
