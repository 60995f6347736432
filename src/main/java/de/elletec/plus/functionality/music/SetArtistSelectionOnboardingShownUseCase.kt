/*
 * Marks the artist-selection onboarding as completed for the currently selected profile.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class SetArtistSelectionOnboardingShownUseCase @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase
) {
    suspend fun setOnboardingShown() {
        // Only the first emission of the selected-profile flow is read. If that flow ends empty or
        // emits null, nothing is stored and the call returns without error.
        val profile = getSelectedProfileUseCase.getSelectedProfile().firstOrNull() ?: return
        onboardingRepository.completeOnboarding(profileId = profile.id)
    }
}
