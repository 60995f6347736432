package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.podcasts.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G2: a podcast category (the category chip of a podcast's details leads here) under the real application
 * (RtlApplication's Hilt component) against the stand-in backend's category: its podcasts page in as a grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class CategoryPodcastsTest {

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
    fun aGuestSeesThePodcastsOfTheCategory() {
        StandInHost.networkValidated()
        StandInHost.composeResumed()
        val fragment = showInHost(CategoryPodcastsFragment().apply {
            arguments = bundleOf("categoryId" to "rrn:podcast:category:c1", "categoryTitle" to "Wissen")
        })

        val screen = fragment.view!!.findViewById<ComposeView>(R.id.cvCategoryPodcastsScreen)!!
        var texts = emptyList<String>()
        waitUntil {
            // the lazy grid composes its cells once it is measured with a size
            screen.layOut(1920)
            texts = (screen.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            texts.any { "Krimi zum Frühstück" in it }
        }
        // both podcasts of the data's category, each with its publisher
        for (text in listOf("Hörbar Wissen", "Studio Nord", "Audio Süd")) {
            assertTrue("$text in $texts", texts.any { text in it })
        }
    }
}
