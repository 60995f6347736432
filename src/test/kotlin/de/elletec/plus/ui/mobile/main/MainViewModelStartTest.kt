package de.elletec.plus.ui.mobile.main

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.framework.ds.preferences.mapper.PairLongIntMapper
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.viewmodels.MainViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MainActivity's start step fetchVersionCheckData() (MainViewModel built by the app's Hilt graph after the launcher
 * let the players start): each start of the same version counts on, a stored other version restarts at one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MainViewModelStartTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // the process's stand-in: the music SDK this start brings up keeps its hosts for the later tests
            backend = StandInHost.start()
            System.setProperty("plus.appVersionCode", "7")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
            System.clearProperty("plus.appVersionCode")
        }
    }

    @Test
    fun startsOfOneVersionAreCountedAndAnotherVersionRestartsTheCount() {
        val app = RuntimeEnvironment.getApplication()
        val settings = app.getSharedPreferences("app.settings", Context.MODE_PRIVATE)
        settings.edit().putString("KEY_APP_STARTED_VERSION_COUNTER", PairLongIntMapper.format(6L to 4)).commit()
        val launcher = Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted())

        // Hilt's default view-model factory of an entry-point activity, the one MainActivity's viewModels() uses.
        val viewModel = ViewModelProvider(launcher)[MainViewModel::class.java]
        viewModel.fetchVersionCheckData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7L to 1, PairLongIntMapper.parse(settings.getString("KEY_APP_STARTED_VERSION_COUNTER", null)))

        viewModel.fetchVersionCheckData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7L to 2, PairLongIntMapper.parse(settings.getString("KEY_APP_STARTED_VERSION_COUNTER", null)))
    }

    /** Lets the app work until the launcher starts its follow-up activity. */
    private fun nextStarted(waitMs: Long = 10_000): String? {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(50)
        }
        return null
    }
}
