package de.elletec.plus.ui.mobile.main.navigation

import android.content.Intent
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job B6 from the program's start: the movie page's share item opens the system's share sheet (WebUrlShareSheet)
 * with the movie's web link, the web share address followed by the movie's watch path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ShareContentTest {

    companion object {
        /**
         * Shared by every case of the class; null until startBackend has run.
         */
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
    fun theMoviePageSharesItsWebLink() {
        val activity = openMain()
        val root = activity.window.decorView
        var teaser: View? = null
        waitUntil {
            // Laid out again on each poll so that teasers bound after their data arrives are
            // searched too; the tap goes to the nearest clickable ancestor of the matching text.
            root.layOut()
            teaser = root.findText("Nachtfahrt")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.movieDetailsFragment }

        var chooser: Intent? = null
        waitUntil {
            // Clicked again on each poll until an intent turns up, so a click made before the
            // details menu is ready costs nothing; nextStartedActivity hands back each started
            // intent once, null while none is waiting.
            shadowOf(activity).clickMenuItem(R.id.menuItemShare)
            chooser = shadowOf(activity).nextStartedActivity
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(backend!!.baseUrl + "/share/" + "/film/movie-m2", send.getStringExtra(Intent.EXTRA_TEXT))
        activity.finish()
    }
}
