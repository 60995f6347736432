package de.elletec.plus.functionality.core.settings.appsettings

import de.elletec.plus.entities.preferences.Preference

/**
 * Data source for app settings.
 */
interface AppSettingsDataSource {
    /**
     * Each getter returns a Preference typed by its stored value; the cache, locale and download
     * getters have no counterpart in SettingsRepository.
     */
    fun getThemePreference(): Preference<Int>
    fun getLanguagePreference(): Preference<Int>
    fun getDeviceIdentifierPreference(): Preference<String>
    fun getAdsPreference(): Preference<Int>
    fun getNotificationPreference(): Preference<Boolean>
    fun getAutoplayPreference(): Preference<Int>
    fun getSubtitlePreference(): Preference<Int>
    fun getQualityPreference(): Preference<Int>
    fun getRegionPreference(): Preference<Int>
    fun getOnboardingPreference(): Preference<Boolean>
    fun getAnalyticsPreference(): Preference<Boolean>
    fun getPrivacyPreference(): Preference<Boolean>
    fun getCachePreference(): Preference<String>
    fun getLocalePreference(): Preference<Boolean>
    fun getDownloadPreference(): Preference<String>
}
