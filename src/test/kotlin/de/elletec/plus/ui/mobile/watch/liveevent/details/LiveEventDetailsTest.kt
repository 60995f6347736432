package de.elletec.plus.ui.mobile.watch.liveevent.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.texts
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.watch.liveevent.details.fragment.LiveEventDetailsFragment
import de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment.LiveEventsOverviewFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * Job C4 from the program's start against the stand-in backend: an event of the live events overview (the screen the
 * Watch page's live events pill opens, LiveEventsOverviewTest) opens LiveEventDetailsFragment, which loads the event
 * (GetLiveEventDetails, v1 or v2 as its toggle says) and shows its title, description and meta line, and the row of its watch recommendations with
 * their tiles' titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LiveEventDetailsTest {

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
    fun anEventOfTheOverviewOpensItsDetails() {
        StandInHost.composeResumed()
        val activity = openMain()
        val navController = activity.navController()
        navController.navigate(R.id.actionToLiveEventsOverviewFragment)
        stepUntil { activity.shown() is LiveEventsOverviewFragment }

        // the not-yet-started event's teaser, tapped through its compose click action
        val overview = activity.shown().requireView()
        var open: (() -> Boolean)? = null
        stepUntil({ overview.composeRoots().flatMap { it.texts() } }) {
            overview.layOut()
            open = overview.composeRoots().firstNotNullOfOrNull { it.clickableWith("Pokal: Halbfinale") }
                ?.config?.getOrNull(SemanticsActions.OnClick)?.action
            open != null
        }
        open!!()
        stepUntil { activity.shown() is LiveEventDetailsFragment }

        val details = activity.shown() as LiveEventDetailsFragment
        var texts = emptyList<String>()
        stepUntil({ details.requireView().composeRoots().flatMap { it.texts() } }) {
            details.requireView().layOut()
            texts = details.requireView().composeRoots().flatMap { it.texts() }
            "Pokal: Halbfinale" in texts
        }
        assertTrue(texts.toString(), "Live: Pokal: Halbfinale" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith(activity.getString(R.string.live_event_meta_detail_live_events)) })
        // the event's watch recommendations (GetRecommendationsByRrn) under their row headline
        stepUntil({ details.requireView().composeRoots().flatMap { it.texts() } }) {
            details.requireView().layOut()
            activity.getString(R.string.video_details_recommendations) in details.requireView().composeRoots().flatMap { it.texts() }
        }
        // its tiles (MPTeaserComposable) draw the recommended items' titles
        stepUntil({ details.requireView().composeRoots().flatMap { it.texts() } }) {
            details.requireView().layOut()
            details.requireView().composeRoots().flatMap { it.texts() }.containsAll(listOf("Kleine Helden", "Kochen mit Freunden"))
        }

        // the overview's live label animates for ever: its screens leave with the test
        navController.popBackStack(R.id.liveEventsOverviewFragment, true)
        stepUntil { details.view == null }
    }

    private fun View.composeRoots(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> listOf(semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) }
            ?: takeIf { SemanticsActions.OnClick in config && texts().any { text in it } }

    /**
     * Moves the clock 50 ms at a time and runs at most 200 due tasks a step (the overview's live label asks for a new
     * frame after each frame, so idleFor never ends there) until [done] holds.
     */
    private fun stepUntil(state: () -> Any? = { null }, waitMs: Long = 20_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + waitMs
        while (!runCatching(done).getOrDefault(false)) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms: ${runCatching(state).getOrNull()}")
            ShadowSystemClock.advanceBy(Duration.ofMillis(50))
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            Thread.sleep(20)
        }
    }
}
