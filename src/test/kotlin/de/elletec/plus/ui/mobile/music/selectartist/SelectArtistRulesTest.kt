package de.elletec.plus.ui.mobile.music.selectartist

import android.view.View
import android.widget.TextView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job F10's rules on the selection screen, over a variant of the stand-in data whose onboarding allows two picks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class SelectArtistRulesTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val picker = ((data["music"] as Map<String, Any?>)["onboardingSteps"] as Map<String, Any?>)["artistsPicker"] as MutableMap<String, Any?>
                picker["maximumArtistsToPick"] = 2
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    /** The picks stop at the onboarding's maximum (2 here); "ready" waits for three favourites in all. */
    @Test
    fun picksStopAtTheMaximumAndReadyNeedsThree() {
        val screen = openSelection()
        pick(screen, "Die Wellen")
        pick(screen, "Lena Klang")
        // This third tap goes past the maximum of two, so it is not done through pick, which waits
        // for the row to become activated.
        screen.requireView().findText("Kai Sonne")!!.clickableAncestor()!!.performClick()
        val message = screen.getString(R.string.select_artist_max_artist_to_pick)
        // The message is searched in the whole window's decor view, not only in the fragment's
        // view.
        waitUntil { screen.requireActivity().window.decorView.findText(message) != null }
        assertFalse(screen.requireView().findText("Kai Sonne")!!.clickableAncestor()!!.isActivated)
        val ready = screen.requireView().requireViewById<View>(R.id.btnReady).requireViewById<View>(R.id.btnText)
        assertFalse(ready.isEnabled)
        // With two artists picked, the label is the count string formatted with 1.
        assertEquals(screen.getString(R.string.fragment_select_artist_fav_artist_count_button_text, 1), (ready as TextView).text.toString())
        assertEquals(emptyList<Any?>(), backend!!.favourites())
    }
}
