package de.elletec.plus.start

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment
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
 * Job A2 from the program's start against the stand-in backend: the launcher opens MainActivity on the discover page
 * with the sub-tabs the toggles allow (all on in the data file); a sub-tab switches the page, a bottom tab switches
 * the main screen, and back on discover the sub-tab chosen before is selected again (DiscoverViewModel keeps it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DiscoverTabsTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun subTabsAndBottomTabsSwitch() {
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()

        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        val pager = { activity.requireViewById<ViewPager2>(R.id.vpDiscover) }
        idleUntil { tabs().tabCount == 5 }
        assertEquals(
            listOf("TV & Video", "Music", "Podcasts", "Audiobooks", "Magazine"),
            (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() },
        )

        tabs().getTabAt(2)!!.select()
        idleUntil { pager().currentItem == 2 && shownPage(activity) is PodcastsDiscoverFragment }

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val bottomNav = activity.requireViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.selectedItemId = R.id.navSearchGraph
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }

        bottomNav.selectedItemId = R.id.navDiscoverGraph
        idleUntil { navController.currentDestination?.id == R.id.discoverFragment && tabs().selectedTabPosition == 2 }
        assertEquals(2, pager().currentItem)
    }

    /** The discover page on screen: the ViewPager2 page fragment ("f" + item id) of the current item. */
    private fun shownPage(activity: MainActivity): Fragment? {
        val discover = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val pager = activity.requireViewById<ViewPager2>(R.id.vpDiscover)
        return discover.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))?.takeIf { it.isResumed }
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
