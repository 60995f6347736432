package de.elletec.plus.functionality.core.settings.abstractions

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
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
    val themePreference: Preference<Int>

    /**
     * Returns the Preference to store the Language Settings into a local store
     * @return Language Preference
     */
    val languagePreference: Preference<Int>

    /**
     * Returns the Preference to store the DeviceIdentifier Settings into a local store
     * @return DeviceIdentifier Preference
     */
    val deviceIdentifierPreference: Preference<Long>

    /**
     * Returns the Preference to store the Ads Settings into a local store
     * @return Ads Preference
     */
    val adsPreference: Preference<Boolean>

    /**
     * Returns the Preference to store the Notification Settings into a local store
     * @return Notification Preference
     */
    val notificationPreference: Preference<Long>

    /**
     * Returns the Preference to store the Autoplay Settings into a local store
     * @return Autoplay Preference
     */
    val autoplayPreference: Preference<String>

    /**
     * Returns the Preference to store the Subtitle Settings into a local store
     * @return Subtitle Preference
     */
    val subtitlePreference: Preference<Boolean>

    /**
     * Returns the Preference to store the Quality Settings into a local store
     * @return Quality Preference
     */
    val qualityPreference: Preference<Boolean>

    /**
     * Returns the Preference to store the Region Settings into a local store
     * @return Region Preference
     */
    val regionPreference: Preference<Pair<Long, Int>?>

    /**
     * Returns the Preference to store the Onboarding Settings into a local store
     * @return Onboarding Preference
     */
    val onboardingPreference: Preference<Set<Long>>

    /**
     * Returns the Preference holding the ids of the profiles that completed the music artist onboarding
     */
    val onboardedProfilesPreference: Preference<Set<String>>

    /**
     * Returns the Preference to store the Analytics Settings into a local store
     * @return Analytics Preference
     */
    val analyticsPreference: Preference<Int>

    /**
     * Returns the Preference to store the Privacy Settings into a local store
     * @return Privacy Preference
     */
    val privacyPreference: Preference<DarkModeSetting>

    /**
     * Hashed e-mail addresses sent for HEM, each with the epoch millis of its last send.
     */
    val hashedEmails: Preference<Set<Pair<String, Long>>>

    /**
     * Observes the last stored device identifier
     * Use this to observe identifier which is stored on the device
     * @return Flow of safe device identifier
     */
    @ExperimentalCoroutinesApi
    fun observeSafeDeviceIdentifier(): Flow<String>
}
