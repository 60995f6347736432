package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails

import android.view.View
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment.MovieDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val activity = openMain()
        // the "Filme" row's second teaser, the data's movie m2
        activity.openMovieDetails("Nachtfahrt")
        val navController = activity.navController()
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MovieDetailsFragment
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        val meta = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvDetailInfo)
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Nachtfahrt", title.text.toString())
        assertTrue(meta.text.toString(), meta.text.contains("Thriller") && meta.text.contains("2019"))
        // a guest has no media progress (GetMediaProgress answers unauthorized): no progress bar, and no error page
        assertEquals(View.GONE, details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.lpiMovieProgress).visibility)
        assertTrue(details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.cvErrorFullscreen).visibility != View.VISIBLE)
        // the recommendations row (GetRecommendationsByRrn): the data's other movie and format
        waitUntil {
            details.requireView().layOut()
            details.requireView().findText("Kleine Helden") != null && details.requireView().findText("Kochen mit Freunden") != null
        }
    }
}
