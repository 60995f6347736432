package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import de.elletec.plus.ui.mobile.common.compose.teaser.row.SubNavigationRow
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.showInHost
import de.elletec.plus.start.texts
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.videos.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    @Test
    fun aFlingOfTheTeaserRowsListGoesOnSettling() {
        StandInHost.networkValidated()
        val fragment = showInHost(WatchDiscoverFragment())
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.rvVideos)!!
        waitUntil {
            list.layOut()
            "Filme" in list.visibleTexts()
        }
        // shorter than its rows, so the list has room to scroll
        list.layOut(800)
        assertTrue(list.fling(0, 8000))
        // a fling along the list's own axis goes on: the direction enforcer stops only gestures across it
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.scrollState)
    }

    @Test
    fun theSubNavigationRowsMoviesItemOpensTheMoviesOverview() {
        val activity = openMain()
        val movies = activity.getString(de.elletec.plus.R.string.watch_sub_navigation_movies_title)
        fun SemanticsNode.item(): SemanticsNode? = if (config.getOrNull(SemanticsActions.OnClick) != null && movies in texts()) this
            else children.firstNotNullOfOrNull { it.item() }
        var item: SemanticsNode? = null
        waitUntil {
            val list = activity.shownDiscoverPage()!!.requireView().requireViewById<RecyclerView>(R.id.rvVideos).apply { layOut() }
            // the row laid out wide enough for all its pills to be composed
            val row = list.children.filterIsInstance<SubNavigationRow>().first().apply {
                measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
                layout(0, 0, 8000, 200)
            }
            item = (row.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.item()
            item != null
        }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.watchOverviewFragment }
        assertEquals(WatchOverviewType.MOVIES, activity.navController().currentBackStackEntry!!.arguments!!.getSerializable("overviewType"))
    }
}
