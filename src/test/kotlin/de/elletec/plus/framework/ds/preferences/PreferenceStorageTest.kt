/*
 * Exercises typed SharedPreferences wrappers and UserConsentStorageDataSourceImpl on Robolectric
 * preferences. Both tests run their writes on Dispatchers.Unconfined, so most writes are visible
 * on the next line. The first test covers defaults, writes seen through a second wrapper and
 * clearing. The second covers consent persisted across instances, a stable auth id, the pur
 * subscription flag, and what clear() forgets and keeps.
 */
package de.elletec.plus.framework.ds.preferences

import android.content.Context
import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSourceImpl
import de.elletec.plus.framework.ds.preferences.extensions.intPreference
import de.elletec.plus.framework.ds.preferences.extensions.longIntPairPreference
import de.elletec.plus.functionality.tracking.consent.entities.PurposeGrant
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.Vendor
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings and consent kept in SharedPreferences: defaults, writes, clearing, stored consent. */
@RunWith(RobolectricTestRunner::class)
class PreferenceStorageTest {

    /**
     * Every logging and reporting method does nothing, so logged errors never fail a test.
     */
    private val logger = object : Logger {
        override fun verbose(tag: String?, msg: String) = Unit
        override fun d(tag: String?, msg: String) = Unit
        override fun i(tag: String?, msg: String) = Unit
        override fun w(tag: String?, msg: String) = Unit
        override fun e(tag: String?, msg: String, throwable: Throwable?) = Unit
        override fun reportError(throwable: Throwable, traceId: String?) = Unit
        override fun leaveBreadcrumb(text: String) = Unit
    }

    private fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun typedPreferencesStoreReadAndResetToTheirDefault() = runBlocking {
        // Unconfined runs launched work at once on the calling thread until it first suspends, so
        // a write made through this scope is usually done before the next line.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val prefs = prefs("settings")
        val counter = prefs.intPreference(scope, "KEY_APP_STARTED_COUNTER", 0)
        assertEquals(0, counter.value)
        counter.setValue(3)
        // A second wrapper on the same key reads 3, so the value lives in SharedPreferences, not
        // only in the counter object.
        assertEquals(3, prefs.intPreference(scope, "KEY_APP_STARTED_COUNTER", 0).value)
        // The first value the flow emits is the current value, not the default.
        assertEquals(3, counter.values.first())
        counter.clear()
        // clear() puts the wrapper back to its default of 0.
        assertEquals(0, counter.value)

        // This preference's default is null, so an unset key reads as null.
        val versionCounter = prefs.longIntPairPreference(scope, "KEY_APP_STARTED_VERSION_COUNTER", null)
        versionCounter.setValue(42L to 2)
        assertEquals(42L to 2, versionCounter.value)
    }

    @Test
    fun consentIsPersistedAndSessionDataKeptApart() = runBlocking {
        val storage = UserConsentStorageDataSourceImpl(logger, prefs("consent"), Dispatchers.Unconfined)
        // Nothing has been stored in the "consent" file yet.
        assertEquals(null, storage.consentPreference.value)
        val consent = UserConsent(
            tcString = "tc",
            vendors = listOf(Vendor(id = "rtl:advertising.tv", consentGiven = true, purposeGrants = listOf(PurposeGrant("1", true)))),
            consentedAll = false,
            notified = true,
            wasUserAction = true,
        )
        storage.consentPreference.setValue(consent)
        // A new instance over the same file reads an equal UserConsent, so the consent is written
        // to preferences, not just kept in memory.
        assertEquals(consent, UserConsentStorageDataSourceImpl(logger, prefs("consent"), Dispatchers.Unconfined).consentPreference.value)
        // True because the single vendor in the consent has consentGiven set.
        assertTrue(storage.consentPreference.value!!.isTvAdvertisingConsented())

        val authId = storage.getSafeUserAuthId().first()
        assertTrue(authId.isNotEmpty())
        // A second read gives the same id, so it is created once and then kept.
        assertEquals(authId, storage.getSafeUserAuthId().first())

        assertFalse(storage.isUserConsentGiven())
        storage.updatePurSubscription(true)
        // The consent flag follows updatePurSubscription alone here, since the stored consent did
        // not set it.
        assertTrue(storage.isUserConsentGiven())

        // clear() forgets consent and ids; it runs its writes later in the storage's scope.
        storage.clear()
        // clear() writes from the storage's scope later, so the test waits before reading.
        delay(50)
        assertEquals(null, storage.consentPreference.value)
        // The pur subscription survives clear(), while the stored consent does not.
        assertTrue(storage.isUserConsentGiven())
    }
}
