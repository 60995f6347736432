package de.elletec.plus.functionality.core.settings.abstractions

import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

/**
 * SettingsRepository handles all get and set logic of the Settings component
 */
interface SettingsRepository {
    /**
     * Returns the Preference to store the Theme Settings into a local store
     * @return Theme Preference
     */
    fun getThemePreference(): Preference<Int>

    /**
     * Returns the Preference to store the Language Settings into a local store
     * @return Language Preference
     */
    fun getLanguagePreference(): Preference<Int>

    /**
     * Returns the Preference to store the DeviceIdentifier Settings into a local store
     * @return DeviceIdentifier Preference
     */
    fun getDeviceIdentifierPreference(): Preference<String>

    /**
     * Returns the Preference to store the Ads Settings into a local store
     * @return Ads Preference
     */
    fun getAdsPreference(): Preference<Int>

    /**
     * Returns the Preference to store the Notification Settings into a local store
     * @return Notification Preference
     */
    fun getNotificationPreference(): Preference<Boolean>

    /**
     * Returns the Preference to store the Autoplay Settings into a local store
     * @return Autoplay Preference
     */
    fun getAutoplayPreference(): Preference<Int>

    /**
     * Returns the Preference to store the Subtitle Settings into a local store
     * @return Subtitle Preference
     */
    fun getSubtitlePreference(): Preference<Int>

    /**
     * Returns the Preference to store the Quality Settings into a local store
     * @return Quality Preference
     */
    fun getQualityPreference(): Preference<Int>

    /**
     * Returns the Preference to store the Region Settings into a local store
     * @return Region Preference
     */
    fun getRegionPreference(): Preference<Int>

    /**
     * Returns the Preference to store the Onboarding Settings into a local store
     * @return Onboarding Preference
     */
    fun getOnboardingPreference(): Preference<Boolean>

    /**
     * Returns the Preference to store the Analytics Settings into a local store
     * @return Analytics Preference
     */
    fun getAnalyticsPreference(): Preference<Boolean>

    /**
     * Returns the Preference to store the Privacy Settings into a local store
     * @return Privacy Preference
     */
    fun getPrivacyPreference(): Preference<Boolean>

    /**
     * Observes the last stored device identifier
     * Use this to observe identifier which is stored on the device
     * @return Flow of safe device identifier
     */
    @ExperimentalCoroutinesApi
    fun observeSafeDeviceIdentifier(): Flow<String>
}
