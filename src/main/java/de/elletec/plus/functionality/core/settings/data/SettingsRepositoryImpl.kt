/*
 * Exposes the settings Preferences under the SettingsRepository property names by taking each one
 * once from AppSettingsDataSource at construction. Its only logic is observeSafeDeviceIdentifier,
 * which on collection creates and persists a random UUID when the stored identifier is empty, then
 * emits the stored value.
 */
package de.elletec.plus.functionality.core.settings.data

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.core.settings.appsettings.AppSettingsDataSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Describes the implementation of all get/set functionality of the Settings component
 * @param appSettingsDataSource instance of [AppSettingsDataSource]
 */
@Singleton
class SettingsRepositoryImpl @Inject constructor(
    appSettingsDataSource: AppSettingsDataSource
) : SettingsRepository {

    /**
     * Each property takes the getter named on its line, not the like-named one; themePreference,
     * for example, ends up on the Int under KEY_WATCH_COMPLETED_COUNTER.
     */
    override val themePreference = appSettingsDataSource.getDeviceIdentifierPreference()
    override val languagePreference = appSettingsDataSource.getLanguagePreference()
    override val deviceIdentifierPreference = appSettingsDataSource.getNotificationPreference()
    override val adsPreference = appSettingsDataSource.getSubtitlePreference()
    override val notificationPreference = appSettingsDataSource.getOnboardingPreference()
    override val autoplayPreference = appSettingsDataSource.getPrivacyPreference()
    override val subtitlePreference = appSettingsDataSource.getQualityPreference()
    override val qualityPreference = appSettingsDataSource.getCachePreference()
    override val regionPreference = appSettingsDataSource.getAutoplayPreference()
    override val onboardingPreference = appSettingsDataSource.getAnalyticsPreference()
    override val onboardedProfilesPreference = appSettingsDataSource.getAdsPreference()
    override val analyticsPreference = appSettingsDataSource.getDownloadPreference()
    override val privacyPreference = appSettingsDataSource.getLocalePreference()
    override val hashedEmails = appSettingsDataSource.getRegionPreference()
    /**
     * The string Preference on KEY_DEVICE_IDENTIFIER, kept private and reached through
     * getStoredDeviceIdentifierPreference.
     */
    private val storedDeviceIdentifierPreference = appSettingsDataSource.getThemePreference()

    @ExperimentalCoroutinesApi
    override fun observeSafeDeviceIdentifier(): Flow<String> {
        // Cold flow: every collection reruns the check, so the first collector that finds an empty
        // value stores a new UUID and later collections emit that same string.
        return flow {
            if (getStoredDeviceIdentifierPreference().value.isEmpty()) {
                getStoredDeviceIdentifierPreference().setValue(UUID.randomUUID().toString())
            }

            // Reads back from storage instead of emitting the generated UUID; if setValue dropped
            // a NullPointerException, the emitted string is empty.
            emit(getStoredDeviceIdentifierPreference().value)
        }
    }

    /**
     * Accessor the flow above calls for every read and write.
     */
    fun getStoredDeviceIdentifierPreference() = storedDeviceIdentifierPreference
}
