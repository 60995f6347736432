package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment.MovieDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Job B4 from the program's start against the stand-in backend: a tap on a movie teaser of the Watch page opens
 * MovieDetailsFragment, which shows the data's movie (GetMovieDetails) with its meta line and its recommendations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MovieDetailsTest {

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
    fun aMovieTeaserOpensTheMovieDetails() {
        StandInHost.networkValidated()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val root = activity.window.decorView

        // the "Filme" row's second teaser, the data's movie m2
        var teaser: View? = null
        idleUntil {
            root.layOut()
            teaser = root.findText("Nachtfahrt")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { navController.currentDestination?.id == R.id.movieDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MovieDetailsFragment
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        val meta = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvDetailInfo)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Nachtfahrt", title.text.toString())
        assertTrue(meta.text.toString(), meta.text.contains("Thriller") && meta.text.contains("2019"))
        // a guest has no media progress (GetMediaProgress answers unauthorized): no progress bar, and no error page
        assertEquals(View.GONE, details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.lpiMovieProgress).visibility)
        assertTrue(details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.cvErrorFullscreen).visibility != View.VISIBLE)
        // the recommendations row (GetRecommendationsByRrn): the data's other movie and format
        idleUntil {
            details.requireView().layOut()
            details.requireView().findText("Kleine Helden") != null && details.requireView().findText("Kochen mit Freunden") != null
        }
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

    /** Lets the app work (main looper, background threads) until the condition holds; fails after [waitMs]. */
    private fun idleUntil(waitMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
