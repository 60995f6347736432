/*
 * Drives the three review criteria, and the use cases that write their state, through one
 * SettingsRepositoryImpl backed by in-memory preferences. The two environments differ only in
 * appVersionCode, 41 and 42. State written under one version is read back under both. JUnit
 * creates a new instance, and so fresh preferences, for each test, while writes within a test
 * accumulate in call order.
 */
package de.elletec.plus.functionality.core.inappreview

import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.app.crash.SaveAppCrashUseCase
import de.elletec.plus.functionality.core.inappreview.logic.AppNeverCrashedCriteria
import de.elletec.plus.functionality.core.inappreview.logic.AppRatedCriteria
import de.elletec.plus.functionality.core.inappreview.logic.AppStartCountCriteria
import de.elletec.plus.functionality.core.settings.IncreaseAppStartVersionUseCase
import de.elletec.plus.functionality.core.settings.appsettings.AppSettingsDataSource
import de.elletec.plus.functionality.core.settings.data.SettingsRepositoryImpl
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-app review is asked for only after four starts of this version, no crash in it and no rating of it. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewCriteriaTest {

    /**
     * Holds the value in a MutableStateFlow, so setValue replaces it at once, values emits it, and
     * clear leaves it untouched.
     */
    private class Stored<T>(initial: T) : Preference<T> {
        override val values = MutableStateFlow(initial)
        override val value: T get() = values.value
        override suspend fun setValue(value: T) { values.value = value }
        override fun clear() = Unit
    }

    private val settings = SettingsRepositoryImpl(object : AppSettingsDataSource {
        // Fifteen preferences with their initial values, where the getters below read them by
        // index, so this order must match theirs.
        private val stored = listOf(Stored(""), Stored(0), Stored(0), Stored(emptySet<String>()), Stored(0L),
            Stored<Pair<Long, Int>?>(null), Stored(false), Stored(true), Stored(emptySet<Pair<String, Long>>()),
            Stored(0L), Stored(emptySet<Long>()), Stored(""), Stored(false), Stored(DarkModeSetting.ON), Stored(0))
        // The cast is unchecked, so a getter whose type argument differs from the stored value's
        // type fails only when the value is used.
        @Suppress("UNCHECKED_CAST") private fun <T> at(i: Int) = stored[i] as Preference<T>
        override fun getThemePreference() = at<String>(0)
        override fun getLanguagePreference() = at<Int>(1)
        override fun getDeviceIdentifierPreference() = at<Int>(2)
        override fun getAdsPreference() = at<Set<String>>(3)
        override fun getNotificationPreference() = at<Long>(4)
        override fun getAutoplayPreference() = at<Pair<Long, Int>?>(5)
        override fun getSubtitlePreference() = at<Boolean>(6)
        override fun getQualityPreference() = at<Boolean>(7)
        override fun getRegionPreference() = at<Set<Pair<String, Long>>>(8)
        override fun getOnboardingPreference() = at<Long>(9)
        override fun getAnalyticsPreference() = at<Set<Long>>(10)
        override fun getPrivacyPreference() = at<String>(11)
        override fun getCachePreference() = at<Boolean>(12)
        override fun getLocalePreference() = at<DarkModeSetting>(13)
        override fun getDownloadPreference() = at<Int>(14)
    })
    /**
     * The phone environment with its version code set to 41, and version42 copies that again with
     * 42.
     */
    private val version41 = EnvironmentBuilder.createEnvironment(DeviceType.Phone).copy(appVersionCode = 41)
    private val version42 = version41.copy(appVersionCode = 42)

    @Test
    fun `the start count is met from the fourth start of a version and restarts with the next`() = runBlocking {
        val start41 = IncreaseAppStartVersionUseCase(settings, version41)
        // Three starts of version 41 are below the threshold.
        repeat(3) { start41.increaseAppStartVersion() }
        assertFalse(AppStartCountCriteria(settings, version41).isStartCountMet())
        start41.increaseAppStartVersion()
        // The fourth start of version 41 meets the count.
        assertTrue(AppStartCountCriteria(settings, version41).isStartCountMet())

        // The count belongs to one version code: 42 starts from zero, and one start of it is still
        // below the threshold.
        assertFalse(AppStartCountCriteria(settings, version42).isStartCountMet())
        IncreaseAppStartVersionUseCase(settings, version42).increaseAppStartVersion()
        assertFalse(AppStartCountCriteria(settings, version42).isStartCountMet())
    }

    @Test
    fun `a crash and a rating count only for the version they happened in`() = runBlocking {
        // This test starts from fresh preferences, so version 41 has no crash yet.
        assertTrue(AppNeverCrashedCriteria(settings, version41).hasNeverCrashed())
        // The use case is invoked directly and records a crash against the environment it was
        // built with.
        SaveAppCrashUseCase(settings, version41)()
        assertFalse(AppNeverCrashedCriteria(settings, version41).hasNeverCrashed())
        // The crash of 41 does not mark 42.
        assertTrue(AppNeverCrashedCriteria(settings, version42).hasNeverCrashed())

        // The rating is stored for 41 only, so 42 still reads as unrated.
        AppRatedCriteria(settings, version41).markAppRated()
        assertTrue(AppRatedCriteria(settings, version41).isAppRated())
        assertFalse(AppRatedCriteria(settings, version42).isAppRated())
        // the start count, the crash and the rating are kept apart
        assertFalse(AppStartCountCriteria(settings, version41).isStartCountMet())
    }
}
