package de.elletec.plus.start

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.main.MainActivity_GeneratedInjector
import de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingFragment
import de.elletec.plus.ui.mobile.music.discover.SpecialToTopicWorldForwardingFragmentArgs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job A3 up to MainActivity's navigation (its first tab is not in the build yet): a link of the app's scheme reaches
 * MainActivity by the manifest; MainActivity's own injected mapping and helper pass it on as a plain (not content)
 * link; the main graph of its nav host opens SpecialToTopicWorldForwardingFragment with the link's special.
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
    fun specialsLinkOpensTheForwardingScreenWithItsSpecial() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://local/specials/comedy"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(MainActivity::class.java, link).get()
        (activity.generatedComponent() as MainActivity_GeneratedInjector).inject(activity)
        val uri = activity.deeplinkUriMappingUseCase.mapUri(link.data!!)
        assertFalse(activity.deeplinkNavigationHelper.isSupportedDeeplink(uri))

        val navigators = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, R.id.nav_host_fragment))
        }
        val graph = NavInflater(activity, navigators).inflate(R.xml.nav_main_graph)
        assertTrue(graph.hasDeepLink(uri))
        val match = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(uri).build())!!
        assertEquals(SpecialToTopicWorldForwardingFragment::class.java.name, (match.destination as FragmentNavigator.Destination).className)
        assertEquals("comedy", SpecialToTopicWorldForwardingFragmentArgs.fromBundle(match.matchingArgs!!).special)
    }
}
