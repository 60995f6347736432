package de.elletec.plus.start

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val activity = openMain()

        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        val pager = { activity.requireViewById<ViewPager2>(R.id.vpDiscover) }
        waitUntil { tabs().tabCount == 5 }
        assertEquals(
            listOf("TV & Video", "Music", "Podcasts", "Audiobooks", "Magazine"),
            (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() },
        )

        tabs().getTabAt(2)!!.select()
        waitUntil { pager().currentItem == 2 && activity.shownDiscoverPage() is PodcastsDiscoverFragment }

        val navController = activity.navController()
        val bottomNav = activity.requireViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNav.selectedItemId = R.id.navSearchGraph
        waitUntil { navController.currentDestination?.id == R.id.searchFragment }

        bottomNav.selectedItemId = R.id.navDiscoverGraph
        waitUntil { navController.currentDestination?.id == R.id.discoverFragment && tabs().selectedTabPosition == 2 }
        assertEquals(2, pager().currentItem)
    }
}
