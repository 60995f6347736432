package de.elletec.plus.start

import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job A3: a link of the app's scheme reaches MainActivity by the manifest; while the app runs (on the search tab),
 * MainActivity.onNewIntent -> handleIntentDeeplink maps it (DeeplinkUriMappingUseCase), resolves it
 * (GetDeeplinkUriUseCase against the stand-in's toggles), picks the bottom tab and navigates: a discover link opens
 * the discover page on the linked sub-tab; a specials link opens SpecialToTopicWorldForwardingFragment with its special.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class OpenDeeplinkTest {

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
    fun linksOpenTheirTargetScreens() {
        // Without a validated network the app counts itself offline.
        StandInHost.networkValidated()
        val discoverLink = Intent(Intent.ACTION_VIEW, Uri.parse("app://local/discover/PODCASTS"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(discoverLink, 0)?.activityInfo?.name)

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val navController = activity.navController()
        val visited = mutableListOf<Pair<Int, String?>>()
        // Logs each destination with its special argument, null if none, so the specials screen is
        // found even if navigation has moved past it.
        navController.addOnDestinationChangedListener { _, destination, args -> visited += destination.id to args?.getString("special") }
        // Starting away from discover makes the link switch the bottom tab, which the check after
        // the wait confirms.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.navSearchGraph
        waitUntil { navController.currentDestination?.id == R.id.searchFragment }

        // newIntent hands the link to the running MainActivity rather than starting another.
        controller.newIntent(discoverLink)
        // PODCASTS is the third of the five sub-tabs, so the link selects position 2.
        waitUntil {
            navController.currentDestination?.id == R.id.discoverFragment &&
                activity.requireViewById<TabLayout>(R.id.tlDiscover).let { it.tabCount == 5 && it.selectedTabPosition == 2 }
        }
        assertEquals(R.id.navDiscoverGraph, activity.requireViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://local/specials/comedy")))
        // Waits for any visit first; the next line then checks that a visit carried comedy as its
        // special.
        waitUntil { visited.any { it.first == R.id.specialToTopicWorldForwardingFragment } }
        assertTrue(R.id.specialToTopicWorldForwardingFragment to "comedy" in visited)
    }
}
