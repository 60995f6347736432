package de.elletec.plus.ui.mobile.podcasts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.podcasts.fragment.PodcastsDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G1: the podcast discover page under the real application (RtlApplication's Hilt component) against the
 * stand-in backend's podcast editorial view, hosted like the For You feed by the app's own Hilt activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastsDiscoverTest {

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
    fun aGuestSeesTheEditorialRowOfTheData() {
        StandInHost.networkValidated()
        val fragment = showInHost(PodcastsDiscoverFragment())

        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvPodcasts)!!
        var texts = emptyList<String>()
        waitUntil {
            list.layOut()
            texts = list.visibleTexts()
            "Beliebte Podcasts" in texts
        }
        // the data's teaser widget: its headline and its two podcasts
        for (title in listOf("Hörbar Wissen", "Krimi zum Frühstück")) {
            assertTrue("$title in $texts", texts.any { it.contains(title) })
        }
        assertTrue(fragment.view!!.findViewById<View>(R.id.errorFullscreenView)!!.visibility != View.VISIBLE)
    }
}
