package de.elletec.plus.ui.mobile.podcasts.fragment

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job G3 (the spotlight row) from the program's start against the stand-in backend: with the toggle
 * android_podcast_spotlight_enabled on, the podcast page's header shows the podcast's exclusive (premium) episodes as
 * tiles, and a tile's tap opens that episode's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastSpotlightTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The data lambda edits the backend's map before the backend starts. The unchecked
            // casts throw if "rest" or "toggles" do not have these shapes, and the entry is
            // appended to any toggles already present.
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "android_podcast_spotlight_enabled", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theSpotlightRowShowsTheExclusiveEpisodesAndATileOpensItsEpisode() {
        val activity = openMain()
        val root = activity.window.decorView
        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(2)!!.select()
        var teaser: View? = null
        waitUntil {
            root.layOut()
            teaser = root.findText("Hörbar Wissen")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastDetailsFragment }

        // the row's tiles are the premium episodes (the first tile: the second episode); the free first one is not
        // among them
        var tiles = emptyList<String>()
        var tile: SemanticsNode? = null
        waitUntil({ tiles }, what = "the spotlight row's tiles") {
            val page = activity.shown().requireView().apply { layOut() }
            // takeIf makes a carousel that exists but is hidden count as absent, so this run of
            // the block fails.
            val row = page.findViewById<ComposeView>(R.id.cvSpotlightCarousel)?.takeIf { it.isShown }
            // The ComposeView's first child, cast to ViewRootForTest, exposes the semantics tree;
            // the safe cast gives null while nothing has been composed yet.
            val node = (row?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
            // tiles is kept outside the block so the wait's supplier and the later assertFalse can
            // see the last texts read.
            tiles = node?.texts().orEmpty()
            tile = node?.clickableWith("Hörbar Wissen #2")
            tile != null
        }
        assertFalse("$tiles", "Hörbar Wissen #1" in tiles)

        // The tile is a Compose node, not a view, so its OnClick action is called directly; the !!
        // throws if the action has no lambda.
        tile!!.config[SemanticsActions.OnClick].action!!()
        waitUntil { activity.navController().currentDestination?.id == R.id.podcastEpisodeDetailsFragment }
        waitUntil {
            val page = activity.shown().requireView().apply { layOut() }
            page.findText("Folge 2 von Hörbar Wissen.") != null
        }
    }

    /**
     * The tree is searched depth first. The node itself is returned if it has an OnClick and one
     * of its texts equals the label exactly. Otherwise the first match among its children, in
     * order, is returned, or null if there is none. For example, a row without OnClick is skipped
     * in favour of its tile whose texts include "Hörbar Wissen #2".
     */
    private fun SemanticsNode.clickableWith(label: String): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null && label in texts()) this
        else children.firstNotNullOfOrNull { it.clickableWith(label) }
}
