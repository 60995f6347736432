package de.elletec.plus.ui.mobile.watch.watchvod.discover

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.texts
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.videos.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job B1: the Watch page of the discover tab under the real application (RtlApplication's Hilt component) against
 * the stand-in backend's watch home, hosted like the other discover pages by the app's own Hilt activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class WatchDiscoverTest {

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
    fun aGuestSeesTheHeroAndTheTeaserRowsOfTheData() {
        StandInHost.networkValidated()
        val fragment = showInHost(WatchDiscoverFragment())

        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvVideos)!!
        var texts = emptyList<String>()
        waitUntil {
            list.layOut()
            texts = list.visibleTexts()
            "Filme" in texts
        }
        // the data's home rows (headlines) and teasers that only stand in rows, not in the hero
        for (title in listOf("Serien", "Filme", "Kochen mit Freunden", "Nachtfahrt")) {
            assertTrue("$title in $texts", texts.any { it.contains(title) })
        }
        // the first row is the hero carousel: its first banner is the data's movie (its production year in the meta line)
        val hero = list.getChildAt(0) as ComposeView
        var heroTexts = emptyList<String>()
        waitUntil {
            list.layOut()
            heroTexts = (hero.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            heroTexts.any { "2021" in it }
        }
    }
}
