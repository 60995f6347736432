/*
 * Records onboarding completion per profile id in a settings preference: completing adds the id to
 * the stored value, and checking tests whether the id is in it.
 */
package de.elletec.plus.functionality.music.data.datasource

import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import javax.inject.Inject

/**
 * Keeps the onboarded profile ids in the settings' onboarded-profiles preference.
 */
class OnboardingDataSourceImpl @Inject constructor(
    private val settingsRepository: SettingsRepository,
) : OnboardingDataSource {

    override suspend fun completeOnboarding(profileId: String) {
        val preference = settingsRepository.onboardedProfilesPreference
        // The current value is read and written back with the id added; no check is made first for
        // whether the id is already there.
        preference.setValue(preference.value + profileId)
    }

    override fun isOnboardingCompleted(profileId: String): Boolean =
        profileId in settingsRepository.onboardedProfilesPreference.value
}
