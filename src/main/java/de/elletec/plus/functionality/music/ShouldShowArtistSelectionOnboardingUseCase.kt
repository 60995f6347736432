/*
 * Decides, as a live flow, whether the artist-selection onboarding should be shown by combining
 * the feature toggle, the auth state and the selected profile. Whenever any source emits, the
 * latest values are rechecked and that profile's completed flag is read from the repository.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ShouldShowArtistSelectionOnboardingUseCase @Inject constructor(
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val onboardingRepository: OnboardingRepository,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
) {
    /**
     * combine emits nothing until every source has emitted once. Null profiles are dropped, so no
     * answer appears before a profile is selected, and a missing toggle counts as disabled.
     */
    fun shouldShow(): Flow<Boolean> = combine(
        getFeatureToggleUseCase.getFeatureToggle(
            toggleSpec = FeatureToggleSpecification.MusicArtistSelectionOnboarding,
        ).map { it?.isEnabled == true },
        getAuthStateUseCase.getAuthState(),
        getSelectedProfileUseCase.getSelectedProfile()
            .filterNotNull(),
    ) { isFeatureEnabled, authState, profile ->

        val musicPermissions = authState.permissions?.music
        // Default profiles need accessMusicContent, while accessMusicContentOtherProfiles grants
        // any profile type. For example, a non-default profile with only accessMusicContent yields
        // false.
        val hasMusicPermission = musicPermissions != null &&
            (
                (profile.type == ProfileType.DEFAULT && musicPermissions.accessMusicContent) ||
                    musicPermissions.accessMusicContentOtherProfiles
                )
        val isOnboardingAlreadyShown = onboardingRepository.isOnboardingCompleted(
            profileId = profile.id,
        )

        isFeatureEnabled && hasMusicPermission && !isOnboardingAlreadyShown
    }
}
