package de.elletec.plus.start

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.R
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A2 under the real application against the stand-in backend: MainActivity opens on the discover page with the
 * sub-tabs the toggles allow (all on in the data file), a sub-tab switches the page, a bottom tab switches the main
 * screen, and back on discover the sub-tab chosen before is selected again (DiscoverViewModel keeps it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DiscoverTabsTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            FakeAndroidKeyStore.install()
            backend = StandInBackend.start().also { System.setProperty("plus.backend", it.baseUrl) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty("plus.backend")
        }
    }

    @Test
    fun subTabsAndBottomTabsSwitch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        idleUntil { tabs().tabCount == 5 }
        assertEquals(
            listOf("TV & Video", "Music", "Podcasts", "Audiobooks", "Magazine"),
            (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() },
        )

        tabs().getTabAt(1)!!.select()
        idleUntil { activity.requireViewById<ViewPager2>(R.id.vpDiscover).currentItem == 1 }

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNav = activity.requireViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.selectedItemId = R.id.navFavoritesGraph
        idleUntil { navController.currentDestination?.id == R.id.favoritesFragment }

        bottomNav.selectedItemId = R.id.navDiscoverGraph
        idleUntil { navController.currentDestination?.id == R.id.discoverFragment && tabs().selectedTabPosition == 1 }
        assertEquals(1, activity.requireViewById<ViewPager2>(R.id.vpDiscover).currentItem)
    }

    /** Lets the app work (main looper, background threads) until the condition holds; fails after [waitMs]. */
    private fun idleUntil(waitMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
