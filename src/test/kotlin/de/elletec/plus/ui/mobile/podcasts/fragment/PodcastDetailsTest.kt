package de.elletec.plus.ui.mobile.podcasts.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job G3 from the program's start against the stand-in backend: on the Podcasts sub-tab a tap on a podcast of the
 * editorial row opens PodcastDetailsFragment (its nav destination, built from RtlApplication's Hilt graph). The page
 * still shows its full-screen load error instead of the podcast's title and episodes (see the README).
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
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val root = activity.window.decorView

        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        idleUntil { tabs().tabCount == 5 }
        tabs().getTabAt(2)!!.select()
        var teaser: View? = null
        idleUntil {
            root.layOut()
            teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { navController.currentDestination?.id == R.id.podcastDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment
        assertTrue("$details", details is PodcastDetailsFragment && details.isResumed)
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun View.findText(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun View.clickableAncestor(): View? =
        if (hasOnClickListeners()) this else (parent as? View)?.clickableAncestor()

    /** Lets the app work (main looper with its clock, background threads) until the condition holds. */
    private fun idleUntil(waitMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
