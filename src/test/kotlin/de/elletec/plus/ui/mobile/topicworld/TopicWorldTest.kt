package de.elletec.plus.ui.mobile.topicworld

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.compose.teaser.row.SubNavigationRow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job B7 from the program's start against the stand-in backend: the Watch page's Sports pill opens the topic world
 * "sport" (TopicWorldFragment, TopicWorldMetaAndContentByPathV2): its title, description and teaser rows; a topic-world
 * teaser on the Watch page opens its world by the teaser's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class TopicWorldTest {

    /**
     * Both tests share this backend: it is started before the first test and stopped after the
     * last.
     */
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
    fun theSportsPillOpensTheSportTopicWorldWithItsRows() {
        StandInHost.composeResumed()
        val activity = openMain()
        val sports = activity.getString(R.string.watch_sub_navigation_sports_title)
        // Depth-first search: this node is returned if it has a click action and its texts contain
        // the Sports label, otherwise the first match among its children; null if there is none.
        fun SemanticsNode.item(): SemanticsNode? = if (config.getOrNull(SemanticsActions.OnClick) != null && sports in texts()) this
            else children.firstNotNullOfOrNull { it.item() }
        var item: SemanticsNode? = null
        // The Watch page, its list and the pill row appear only after loading, so the lookup is
        // retried until the pill is found.
        waitUntil {
            val list = activity.shownDiscoverPage()!!.requireView()
                .requireViewById<RecyclerView>(de.elletec.plus.ui.mobile.videos.R.id.rvVideos).apply { layOut() }
            // the row laid out wide enough for all its pills to be composed
            val row = list.children.filterIsInstance<SubNavigationRow>().first().apply {
                // A width of 8000 px, far wider than the 1080 px screen, makes the lazy row
                // compose every pill, not only the first few that fit.
                measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
                layout(0, 0, 8000, 200)
            }
            // The ComposeView's first child is its Compose root, whose semantics owner holds the
            // pills as nodes rather than Views.
            item = (row.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.item()
            item != null
        }
        // The pill has no View of its own, so the click is done by invoking its semantics OnClick
        // action.
        item!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { activity.navController().currentDestination?.id == R.id.topicWorldFragment }
        assertEquals("sport", activity.navController().currentBackStackEntry!!.arguments!!.getString("topicWorldPath"))
        val screen = (activity.shown() as TopicWorldFragment).requireView().requireViewById<ComposeView>(R.id.composeView)
        var texts = emptyList<String>()
        // The texts read last are handed to waitUntil alongside the condition.
        waitUntil({ "$texts" }) {
            // the rows' tiles are composed in a measure pass (SubcomposeLayout): ask for one
            screen.getChildAt(0).requestLayout()
            screen.layOut()
            texts = (screen.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            "Mehr vom Sport" in texts && "Nachtfahrt" in texts
        }
        // the world's header and its two teaser rows with their tiles, in the data's order
        for (text in listOf("Sportwelt", "Filme und Serien rund um den Sport.", "Sport am Abend", "Der lange Sommer", "Mehr vom Sport", "Nachtfahrt")) {
            assertTrue("$text in $texts", text in texts)
        }
        // The loop above asserted both headlines, so neither indexOf here is -1, and the check
        // only holds if the first row comes before the second.
        assertTrue(texts.toString(), texts.indexOf("Sport am Abend") < texts.indexOf("Mehr vom Sport"))
    }

    @Test
    fun aTopicWorldTeaserOnWatchOpensItsWorld() {
        StandInHost.composeResumed()
        val activity = openMain()
        val root = activity.window.decorView
        var teaser: View? = null
        waitUntil {
            root.layOut()
            // The text's clickable ancestor, not the text view itself, takes the tap that opens
            // the world.
            teaser = root.findText("Sportwelt")?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.topicWorldFragment }
        // the world is asked for by its path, not by its id
        assertEquals("sport", activity.navController().currentBackStackEntry!!.arguments!!.getString("topicWorldPath"))
        val screen = (activity.shown() as TopicWorldFragment).requireView().requireViewById<ComposeView>(R.id.composeView)
        waitUntil {
            screen.layOut()
            "Sport am Abend" in (screen.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
        }
    }
}
