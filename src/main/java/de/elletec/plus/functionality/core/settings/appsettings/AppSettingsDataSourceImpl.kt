/*
 * Gives each getter of AppSettingsDataSource a SharedPreferences-backed Preference built once per
 * instance, each bound to one key and a default. Thirteen come from the framework extension
 * builders. The two string entries use private classes that read straight from SharedPreferences,
 * commit writes synchronously under a Mutex and expose a lazily built StateFlow. All share one
 * CoroutineScope made from a SupervisorJob and the injected dispatcher, so every getter returns
 * the same field object on every call of that instance.
 */
package de.elletec.plus.functionality.core.settings.appsettings

import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import android.content.SharedPreferences
import androidx.core.content.edit
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.extensions.booleanPreference
import de.elletec.plus.framework.ds.preferences.extensions.darkModeSettingPreference
import de.elletec.plus.framework.ds.preferences.extensions.intPreference
import de.elletec.plus.framework.ds.preferences.extensions.longIntPairPreference
import de.elletec.plus.framework.ds.preferences.extensions.longPreference
import de.elletec.plus.framework.ds.preferences.extensions.longSetPreference
import de.elletec.plus.framework.ds.preferences.extensions.observeKey
import de.elletec.plus.framework.ds.preferences.extensions.setOfStringLongPreference
import de.elletec.plus.framework.ds.preferences.extensions.stringSetPreference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Default for KEY_DARK_MODE when nothing is stored.
 */
private val defaultDarkModeSetting = DarkModeSetting.ON
/**
 * Empty default for KEY_ONBOARDED_PROFILES.
 */
private val defaultExcludedKeys = emptySet<String>()
/**
 * Empty default for KEY_HEM.
 */
private val defaultEnabledFeatures = emptySet<Pair<String, Long>>()
/**
 * Empty default for KEY_RATED_APP_VERSIONS.
 */
private val defaultHiddenSettings = emptySet<Long>()
/**
 * Null default for KEY_APP_STARTED_VERSION_COUNTER, matching the nullable pair type of its getter.
 */
private val defaultPair: Pair<Long, Int>? = null

/**
 * Data source to access persisted application settings.
 */
internal class AppSettingsDataSourceImpl(
    prefs: SharedPreferences,
    coroutineDispatcher: CoroutineDispatcher
) : AppSettingsDataSource {
    /**
     * SupervisorJob keeps one failed child, such as a clear() launch, from cancelling the scope
     * and with it the eagerly shared StateFlows.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    /**
     * Starts as true until something stores false; handed out by getQualityPreference.
     */
    private val firstStart = prefs.booleanPreference(scope, "KEY_FIRST_START", true)

    private val logoutAfterTelekomLogin = prefs.booleanPreference(scope, "KEY_IS_LOGOUT_AFTER_TELEKOM_LOGIN", false)

    private val appStartedCounter = prefs.intPreference(scope, "KEY_APP_STARTED_COUNTER", 0)
    private val watchCompletedCounter = prefs.intPreference(scope, "KEY_WATCH_COMPLETED_COUNTER", 0)

    /**
     * Custom string Preference under KEY_DEVICE_IDENTIFIER, handed out by getThemePreference.
     */
    private val deviceIdentifier = DeviceIdentifierPreference(prefs, scope)

    private val darkMode = prefs.darkModeSettingPreference(scope, "KEY_DARK_MODE", defaultDarkModeSetting)

    private val onboardedProfiles = prefs.stringSetPreference(scope, "KEY_ONBOARDED_PROFILES", defaultExcludedKeys)
    private val lastShownOnboardingVersion = prefs.intPreference(scope, "KEY_LAST_SHOWN_ONBOARDING_VERSION", 0)

    /**
     * Custom string Preference under KEY_DYNAMIC_STRINGS, handed out by getPrivacyPreference.
     */
    private val dynamicStrings = DynamicStringsPreference(prefs, scope)
    private val youthProtectionPinCodeSet = prefs.booleanPreference(scope, "KEY_IS_YOUTH_PROTECTION_PIN_CODE_SET", false)

    private val lastConsentCheckTime =
        prefs.longPreference(scope, "KEY_LAST_CONSENT_CHECK_TIME", 0L)

    private val ratedAppVersions =
        prefs.longSetPreference(scope, "KEY_RATED_APP_VERSIONS", defaultHiddenSettings)
    private val appStartedVersionCounter =
        prefs.longIntPairPreference(scope, "KEY_APP_STARTED_VERSION_COUNTER", defaultPair)
    private val lastAppCrashedVersion = prefs.longPreference(scope, "KEY_LAST_APP_CRASHED_VERSION", 0L)

    private val hem = prefs.setOfStringLongPreference(scope, "KEY_HEM", defaultEnabledFeatures)

    /**
     * Returns the Int counter stored under KEY_WATCH_COMPLETED_COUNTER, starting at 0.
     */
    override fun getDeviceIdentifierPreference() = watchCompletedCounter

    override fun getAdsPreference() = onboardedProfiles

    override fun getNotificationPreference() = lastAppCrashedVersion

    override fun getSubtitlePreference() = youthProtectionPinCodeSet

    override fun getRegionPreference() = hem

    /**
     * The declared type keeps the private class out of the public signature.
     */
    override fun getPrivacyPreference(): Preference<String> = dynamicStrings

    override fun getOnboardingPreference() = lastConsentCheckTime

    override fun getCachePreference() = logoutAfterTelekomLogin

    override fun getAutoplayPreference() = appStartedVersionCounter

    override fun getAnalyticsPreference() = ratedAppVersions

    override fun getQualityPreference() = firstStart

    override fun getLocalePreference() = darkMode

    /**
     * The declared type keeps the private class out of the public signature.
     */
    override fun getThemePreference(): Preference<String> = deviceIdentifier

    override fun getDownloadPreference() = appStartedCounter

    override fun getLanguagePreference() = lastShownOnboardingVersion

    /**
     * Keeps one string under KEY_DEVICE_IDENTIFIER so that concurrent setValue calls apply one at
     * a time and readers always see the committed value.
     */
    private class DeviceIdentifierPreference(
        private val prefs: SharedPreferences,
        private val scope: CoroutineScope
    ) : Preference<String> {
        private val key = "KEY_DEVICE_IDENTIFIER"
        private val mutex = Mutex()
        /**
         * Built on first access of values; it wraps observeKey's flow, whose lambda rereads value,
         * into a StateFlow seeded with the current string, and Eagerly keeps it collecting in
         * scope from then on.
         */
        private val valuesLazy by lazy { prefs.observeKey(key) { value }.stateIn(scope, SharingStarted.Eagerly, value) }

        override val values: StateFlow<String>
            get() = valuesLazy

        /**
         * Read on every access with an empty default, so a missing key and a cleared key both read
         * as empty; SettingsRepositoryImpl uses that emptiness to decide when to create an
         * identifier.
         */
        override val value: String
            get() = prefs.getString(key, "") as String

        /**
         * Returns at once; removal and the follow-up write run later in scope, so value may still
         * show the old string right after the call, and the key ends stored as an empty string
         * rather than absent.
         */
        override fun clear() {
            scope.launch {
                prefs.edit(commit = true) {
                    remove(key)
                }
                setValue("")
            }
        }

        override suspend fun setValue(value: String) {
            // Serializes writes from this object; the removal in clear() is not taken under this
            // lock.
            mutex.withLock {
                try {
                    // commit = true writes synchronously, so the stored value is on disk before
                    // the lock is released.
                    prefs.edit(commit = true) {
                        putString(key, value)
                    }
                } catch (e: NullPointerException) {
                    // ignored
                }
            }
        }
    }

    /**
     * Same mechanics as DeviceIdentifierPreference, bound to KEY_DYNAMIC_STRINGS.
     */
    private class DynamicStringsPreference(
        private val prefs: SharedPreferences,
        private val scope: CoroutineScope
    ) : Preference<String> {
        private val key = "KEY_DYNAMIC_STRINGS"
        private val mutex = Mutex()
        /**
         * Created on first access of values and then kept running in scope.
         */
        private val valuesLazy by lazy { prefs.observeKey(key) { value }.stateIn(scope, SharingStarted.Eagerly, value) }

        override val values: StateFlow<String>
            get() = valuesLazy

        override val value: String
            get() = prefs.getString(key, "") as String

        /**
         * Launched in scope; the key ends stored as an empty string.
         */
        override fun clear() {
            scope.launch {
                prefs.edit(commit = true) {
                    remove(key)
                }
                setValue("")
            }
        }

        override suspend fun setValue(value: String) {
            // Writes are serialized by the mutex and committed synchronously.
            mutex.withLock {
                try {
                    prefs.edit(commit = true) {
                        putString(key, value)
                    }
                } catch (e: NullPointerException) {
                    // ignored
                }
            }
        }
    }
}
