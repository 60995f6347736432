package de.elletec.plus.functionality.music.data.datasource

/**
 * Local record of the profiles that completed the music artist onboarding.
 */
interface OnboardingDataSource {
    suspend fun completeOnboarding(profileId: String)

    fun isOnboardingCompleted(profileId: String): Boolean
}
