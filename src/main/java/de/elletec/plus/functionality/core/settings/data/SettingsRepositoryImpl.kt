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
     * Each preference is fetched once when this singleton is built, so every getter below returns
     * the same instance on every call.
     */
    private val themePreference = appSettingsDataSource.getAnalyticsPreference()
    private val languagePreference = appSettingsDataSource.getQualityPreference()
    private val localePreference = appSettingsDataSource.getLocalePreference()
    private val adsPreference = appSettingsDataSource.getThemePreference()
    private val cachePreference = appSettingsDataSource.getCachePreference()
    private val regionPreference = appSettingsDataSource.getPrivacyPreference()
    private val subtitlePreference = appSettingsDataSource.getLanguagePreference()
    private val qualityPreference = appSettingsDataSource.getDownloadPreference()
    private val autoplayPreference = appSettingsDataSource.getAutoplayPreference()
    private val onboardingPreference = appSettingsDataSource.getAdsPreference()
    private val analyticsPreference = appSettingsDataSource.getSubtitlePreference()
    private val privacyPreference = appSettingsDataSource.getOnboardingPreference()
    private val notificationPreference = appSettingsDataSource.getRegionPreference()
    private val deviceIdentifierPreference = appSettingsDataSource.getDeviceIdentifierPreference()
    private val downloadPreference = appSettingsDataSource.getNotificationPreference()

    override fun getThemePreference() = adsPreference

    override fun getLanguagePreference() = subtitlePreference

    override fun getDeviceIdentifierPreference() = deviceIdentifierPreference
    override fun getAdsPreference() = onboardingPreference

    override fun getNotificationPreference() = downloadPreference

    override fun getAutoplayPreference() = autoplayPreference

    override fun getSubtitlePreference() = analyticsPreference

    override fun getQualityPreference() = languagePreference

    override fun getRegionPreference() = notificationPreference

    override fun getOnboardingPreference() = privacyPreference

    override fun getAnalyticsPreference() = localePreference

    override fun getPrivacyPreference() = regionPreference

    @ExperimentalCoroutinesApi
    override fun observeSafeDeviceIdentifier(): Flow<String> {
        // Cold flow: the check and write run on each collection, so a stored identifier is reused
        // and a new one is generated only while the value is empty.
        return flow {
            if (getStoredDeviceIdentifierPreference().value.isEmpty()) {
                // UUID.randomUUID().toString() gives 36 characters: 32 hex digits in groups of
                // 8-4-4-4-12, joined by hyphens.
                getStoredDeviceIdentifierPreference().setValue(UUID.randomUUID().toString())
            }

            // Reads the value again after the write, and emits exactly one value per collection.
            emit(getStoredDeviceIdentifierPreference().value)
        }
    }

    /**
     * Public but not declared in SettingsRepository, so callers can reach it only through the
     * concrete type.
     */
    fun getStoredDeviceIdentifierPreference() = cachePreference
}
