/*
 * Lists the getters through which the settings layer gets individual persisted settings as
 * Preference objects of differing value types. Each call returns a ready Preference that callers
 * read, observe and write themselves, so this interface holds no logic of its own.
 */
package de.elletec.plus.functionality.core.settings.appsettings

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting

/**
 * Data source for app settings.
 */
interface AppSettingsDataSource {
    fun getThemePreference(): Preference<String>
    fun getLanguagePreference(): Preference<Int>
    fun getDeviceIdentifierPreference(): Preference<Int>
    fun getAdsPreference(): Preference<Set<String>>
    fun getNotificationPreference(): Preference<Long>
    /**
     * The value type itself is nullable, so readers must handle a null pair as a normal stored
     * state.
     */
    fun getAutoplayPreference(): Preference<Pair<Long, Int>?>
    fun getSubtitlePreference(): Preference<Boolean>
    fun getQualityPreference(): Preference<Boolean>
    /**
     * Each element pairs a String with a Long, kept as one set.
     */
    fun getRegionPreference(): Preference<Set<Pair<String, Long>>>
    fun getOnboardingPreference(): Preference<Long>
    fun getAnalyticsPreference(): Preference<Set<Long>>
    fun getPrivacyPreference(): Preference<String>
    fun getCachePreference(): Preference<Boolean>
    fun getLocalePreference(): Preference<DarkModeSetting>
    fun getDownloadPreference(): Preference<Int>
}
