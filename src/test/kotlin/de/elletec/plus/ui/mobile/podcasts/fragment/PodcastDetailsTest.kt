package de.elletec.plus.ui.mobile.podcasts.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G3 from the program's start against the stand-in backend: on the Podcasts sub-tab a tap on a podcast of the
 * editorial row opens PodcastDetailsFragment with the podcast's title and its episodes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastDetailsTest {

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
    fun aPodcastTeaserOpensThePodcastDetails() {
        val activity = openMain()
        val root = activity.window.decorView

        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(2)!!.select()
        var teaser: View? = null
        waitUntil {
            root.layOut()
            teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()

        val navController = activity.navController()
        waitUntil { navController.currentDestination?.id == R.id.podcastDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PodcastDetailsFragment
        // the header's title and the data's episodes of the podcast
        try {
            waitUntil {
                details.requireView().layOut()
                details.requireView().findText("Hörbar Wissen") != null && details.requireView().findText("Hörbar Wissen #1") != null
            }
        } catch (e: AssertionError) {
            fun dump(v: View, d: Int): String = "  ".repeat(d) + v.javaClass.simpleName + " vis=" + v.visibility + " " + v.width + "x" + v.height +
                ((v as? TextView)?.text?.let { " '" + it + "'" } ?: "") + "\n" +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), d + 1) } } ?: "")
            throw AssertionError(dump(details.requireView(), 0), e)
        }
    }
}
