/*
 * Feeds a scripted sequence of mobile remote config events through GetAppUpdateStateUseCase in a
 * phone environment with app version code 100, and checks the update state emitted for each event.
 * Robolectric supplies the application context the use case takes. The TV config and remote app
 * settings sources are empty, so only the mobile events decide the result.
 */
package de.elletec.plus.functionality.core.app.update

import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.app.update.abstractions.RemoteConfigRepository
import de.elletec.plus.functionality.core.app.update.entities.AppUpdateState
import de.elletec.plus.functionality.core.app.update.entities.MobileRemoteConfig
import de.elletec.plus.functionality.core.app.update.entities.RemoteConfig
import de.elletec.plus.functionality.core.settings.abstractions.RemoteAppSettingsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdateStateTest {

    /**
     * Passes the arguments positionally to MobileRemoteConfig and wraps the config as a successful
     * load.
     */
    private fun config(latest: Long, minimum: Long, migrate: Boolean = false): LoadEvent<RemoteConfig> =
        LoadEvent.Success(MobileRemoteConfig(latest, minimum, migrate))

    @Test
    fun `on a phone migration wins over a required update, which wins over an optional one`() = runBlocking {
        // Against version 100: the migrate flag gives MigrateToMPA even though minimum 110 is also
        // above 100. Minimum 110 > 100 gives a required update, and minimum 90 with latest 120
        // gives an optional one. Loading is expected to emit nothing, so six events yield five
        // states. Latest 100 equals the version, so the app is up to date, and the error maps to
        // Error.
        val events = flowOf(
            config(latest = 120, minimum = 110, migrate = true),
            config(latest = 120, minimum = 110),
            config(latest = 120, minimum = 90),
            LoadEvent.Loading,
            config(latest = 100, minimum = 90),
            LoadEvent.Error(CoreError.Api.NotFound),
        )
        // appVersionCode is overridden to 100 so every threshold in the events is compared against
        // that number.
        val useCase = GetAppUpdateStateUseCase(
            RuntimeEnvironment.getApplication(),
            EnvironmentBuilder.createEnvironment(DeviceType.Phone).copy(appVersionCode = 100),
            object : RemoteConfigRepository {
                override fun observeMobileRemoteConfig() = events
                override fun observeTvRemoteConfig() = emptyFlow<LoadEvent<RemoteConfig>>()
            },
            object : RemoteAppSettingsRepository {
                override fun observeRemoteAppSettings() = emptyFlow<Nothing>()
            },
        )

        assertEquals(
            listOf(
                AppUpdateState.MigrateToMPA,
                AppUpdateState.RequiredMobileUpdateAvailable,
                AppUpdateState.OptionalUpdateAvailable,
                AppUpdateState.UpToDate,
                AppUpdateState.Error,
            ),
            useCase.getAppUpdateState().toList(),
        )
    }
}
