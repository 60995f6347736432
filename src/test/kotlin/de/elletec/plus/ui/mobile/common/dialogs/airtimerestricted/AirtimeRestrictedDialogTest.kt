/*
 * Drives the app from MainActivity's watch page to a movie's details screen and its play button,
 * against backend data changed before any test runs. The companion starts that backend once for
 * the class through StandInHost and stops it after all tests. Loading and navigation finish
 * asynchronously, so the test waits on each screen in turn before touching it. The dialog is
 * looked up among the nav host's child fragments, and closing it must remove it from there.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted

import android.view.View
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job D3 from the program's start against the stand-in backend, whose data here rates the free movie m3 18 and
 * answers the airtime query (GetIsAiringAllowed) with "not now, only from 22 to 6 o'clock": a guest's tap on the
 * movie's play button (GetPlayNavigationTargetMobileUseCase -> ValidateAccessToWatchMediaUseCase: a guest, 18+, the
 * airtime) opens AirtimeRestrictedDialogFragment with the guest's text and log-in footnote instead of the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AirtimeRestrictedDialogTest {

    companion object {
        /**
         * Shared by the class-level setup and teardown. It is null until startBackend runs.
         */
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Edits the default data in place. The casts assume "main" is a mutable map and
            // "movies" a list of mutable maps, and first throws NoSuchElementException if no movie
            // has that id.
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val main = data["main"] as MutableMap<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val m3 = (main["movies"] as List<MutableMap<String, Any?>>).first { it["id"] == "rrn:watch:videohub:movie:m3" }
                m3["ageRating"] = 18L
                main["airtime"] = mapOf("airingAllowed" to false, "airingAllowedPeriodStart" to "22:00:00", "airingAllowedPeriodEnd" to "06:00:00")
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aGuestsPlayTapOnAnAdultMovieOutsideItsAirtimeOpensTheAirtimeDialog() {
        val activity = openMain()
        val root = activity.window.decorView
        var teaser: View? = null
        // Lays out the decor view on every pass so the row gets measured and its text can be
        // found. The loop ends once a clickable view around "Kleine Helden" exists.
        waitUntil {
            root.layOut()
            teaser = root.findText("Kleine Helden")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        // The details fragment is read only after the nav controller reports movieDetailsFragment
        // as the current destination.
        waitUntil { activity.navController().currentDestination?.id == R.id.movieDetailsFragment }
        val details = activity.shown()
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        // A non-empty title is taken as the sign that the details have loaded before play is
        // tapped.
        waitUntil { title.text.isNotEmpty() }
        details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.btnPlay).performClick()

        // Dialogs opened through navigation live in the nav host fragment's child fragment
        // manager, not in the activity's.
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        var dialog: AirtimeRestrictedDialogFragment? = null
        // The dialog counts only once its view exists, because binding reads views.
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<AirtimeRestrictedDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        val binding = dialog!!.binding
        assertEquals(activity.getString(R.string.airtime_restricted_headline), binding.tvDialogHeadline.text.toString())
        assertEquals(View.VISIBLE, binding.tvDialogFootnote.visibility)
        binding.btnDialogClose.performClick()
        // Close must dismiss the dialog, so the wait ends only when no
        // AirtimeRestrictedDialogFragment is left in the manager.
        waitUntil { dialogs.fragments.none { it is AirtimeRestrictedDialogFragment } }
        activity.finish()
    }
}
