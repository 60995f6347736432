package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.magazine.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job I1: the magazine discover page under the real application (RtlApplication's Hilt component) against the
 * stand-in backend's magazineFeed, hosted by the app's own Hilt activity RtlPlusWrongAppUsedActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MagazineDiscoverPageTest {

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
    fun theRowsOfTheFeedAreShown() {
        StandInHost.networkValidated()
        val fragment = showInHost(MagazineDiscoverFragment())

        val rows = fragment.view!!.findViewById<RecyclerView>(R.id.rvTeaserRows)!!
        // the hero carousel + the brand, issue and article rows (the empty "Meine Artikel" row is left out)
        waitUntil { rows.adapter?.itemCount == 4 }
        rows.layOut()

        val texts = rows.visibleTexts()
        for (title in listOf("Magazine", "Neueste Ausgaben", "Entdecken", "Der erste Frost")) {
            assertTrue("$title in $texts", title in texts)
        }
    }
}
