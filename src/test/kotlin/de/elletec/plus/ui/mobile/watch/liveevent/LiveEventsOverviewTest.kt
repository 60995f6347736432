package de.elletec.plus.ui.mobile.watch.liveevent

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.compose.teaser.row.SubNavigationRow
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.mobile.watch.liveevent.overview.fragment.LiveEventsOverviewFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.annotation.Config

/**
 * Job C3 from the program's start against the stand-in backend: the Watch page's explore sub-navigation item
 * "live events" opens LiveEventsOverviewFragment, which lists the data's live events (GetLiveEventsOverview) with
 * their live state: the running event is live, the one that starts tomorrow counts down to its start time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LiveEventsOverviewTest {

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
    fun theSubNavigationOpensTheLiveEventsOverview() {
        StandInHost.networkValidated()
        StandInHost.composeResumed()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val root = activity.window.decorView

        // the sub-navigation row (a LazyRow; laid out wide so that its last pill, live events, is composed too)
        var row: View? = null
        idleUntil {
            root.layOut()
            row = root.findView { it is SubNavigationRow }
            row != null
        }
        val label = activity.getString(R.string.watch_sub_navigation_live_events_title)
        var click: (() -> Boolean)? = null
        idleUntil {
            row!!.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            row!!.layout(0, 0, 8000, 1000)
            click = ((row as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
                .clickableWith(label)?.config?.getOrNull(SemanticsActions.OnClick)?.action
            click != null
        }
        click!!()

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { navController.currentDestination?.id == R.id.liveEventsOverviewFragment }
        val overview = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LiveEventsOverviewFragment
        val screen = overview.requireView() as ComposeView
        var texts = emptyList<String>()
        idleUntil {
            screen.layOut()
            texts = (screen.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts()
            texts.any { "Pokal: Halbfinale" in it } && texts.any { "Motorsport: Großer Preis" in it }
        }
        // the row's headline; e2 runs now (live label), e1 starts tomorrow (not started, with its start time)
        assertTrue(texts.toString(), "Demnächst" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.live_event_stream_live) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.live_event_stream_not_started) in texts)
        assertTrue(texts.toString(), texts.any { "Starts tomorrow at" in it })

        // the live label's endless animation goes with its screen: Compose's dispatcher outlives the test, and a later
        // test that resumes it would run that animation's frames for ever
        navController.popBackStack()
        idleUntil { overview.view == null }
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) }
            ?: takeIf { SemanticsActions.OnClick in config && texts().any { text in it } }

    private fun View.findView(predicate: (View) -> Boolean): View? = when {
        predicate(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findView(predicate) }
        else -> null
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /**
     * Moves the clock 50 ms and runs what is due, at most 200 tasks: the live label's endless animation asks for the
     * next frame at once after each frame, so idleFor never finishes on the overview.
     */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        repeat(200) {
            if (looper.isIdle) return
            looper.runOneTask()
        }
    }

    /** Lets the app work (main looper, background threads) until the condition holds; fails after [waitMs]. */
    private fun idleUntil(waitMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            step()
            if (runCatching(condition).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $waitMs ms")
            Thread.sleep(50)
        }
    }
}
