package de.elletec.plus.ui.mobile.watch.livetv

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
import de.elletec.plus.ui.mobile.common.compose.teaser.row.SubNavigationRow
import de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment.LiveTvFastDetailsFragment
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.fragment.LiveTvFastOverviewFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/**
 * Job C2 from the program's start against the stand-in backend: the Watch page's FAST channels pill opens
 * LiveTvFastOverviewFragment, which lists the data's FAST channels (GetLiveTvStations for FAST channels only) with the
 * programme on air; a channel's tap opens LiveTvFastDetailsFragment on that channel and its programme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LiveTvFastChannelsTest {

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
    fun theFastPillListsTheChannelsAndAChannelOpensItsProgramme() {
        StandInHost.composeResumed()
        val activity = openMain()
        val root = activity.window.decorView

        // the sub-navigation row, laid out wide so that its FAST channels pill is composed too
        var row: View? = null
        stepUntil {
            root.layOut()
            row = root.find { it is SubNavigationRow }
            row != null
        }
        val label = activity.getString(R.string.watch_sub_navigation_fast_channels_title)
        var pill: (() -> Boolean)? = null
        stepUntil {
            row!!.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            row!!.layout(0, 0, 8000, 1000)
            pill = row!!.composeRoots().firstNotNullOfOrNull { it.clickableWith(label) }?.config?.getOrNull(SemanticsActions.OnClick)?.action
            pill != null
        }
        pill!!()
        stepUntil { activity.shown() is LiveTvFastOverviewFragment }

        // both FAST channels of the data, the second with its programme on air; no broadcast station
        val overview = activity.shown().requireView()
        var texts = emptyList<String>()
        var channel: (() -> Boolean)? = null
        stepUntil({ texts }) {
            overview.layOut()
            texts = overview.composeRoots().flatMap { it.texts() }
            channel = overview.composeRoots().firstNotNullOfOrNull { it.clickableWith("Komödie nonstop") }
                ?.config?.getOrNull(SemanticsActions.OnClick)?.action
            "Krimi rund um die Uhr" in texts && "Lachen am Nachmittag" in texts && channel != null
        }
        assertFalse(texts.toString(), "Kanal Eins" in texts)
        channel!!()

        // the channel's details: its name and the description of its programme on air
        stepUntil { activity.shown() is LiveTvFastDetailsFragment }
        val details = activity.shown() as LiveTvFastDetailsFragment
        stepUntil({ texts }) {
            details.requireView().layOut()
            texts = details.requireView().composeRoots().flatMap { it.texts() }
            "Komödie nonstop" in texts && "Sendung: Lachen am Nachmittag" in texts
        }

        // the details' live label animates for ever: the screens leave with the test
        activity.navController().popBackStack(R.id.liveTvFastOverviewFragment, true)
        stepUntil { details.view == null }
    }
}

/**
 * The FAST channels feature (toggle android_watch_livetv_fast) off: the Watch page offers no FAST channels pill, and
 * the overview, opened by its action all the same, shows the no-data error (W-40191) instead of the data's channels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LiveTvFastChannelsOffTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as Map<String, Any?>)["toggles"] as List<MutableMap<String, Any?>>
                toggles.first { it["name"] == "android_watch_livetv_fast" }["enabled"] = false
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun withTheFeatureOffThereIsNoPillAndTheOverviewShowsTheNoDataError() {
        StandInHost.composeResumed()
        val activity = openMain()
        val root = activity.window.decorView
        var row: View? = null
        var pills = emptyList<String>()
        stepUntil({ pills }) {
            root.layOut()
            row = root.find { it is SubNavigationRow }
            row?.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            row?.layout(0, 0, 8000, 1000)
            pills = row?.composeRoots()?.flatMap { it.texts() }.orEmpty()
            activity.getString(R.string.watch_sub_navigation_live_events_title) in pills
        }
        assertFalse(pills.toString(), activity.getString(R.string.watch_sub_navigation_fast_channels_title) in pills)

        activity.navController().navigate(R.id.actionToLiveTvFastOverview)
        stepUntil { activity.shown() is LiveTvFastOverviewFragment }
        val overview = activity.shown().requireView()
        var texts = emptyList<String>()
        stepUntil({ texts }) {
            overview.layOut()
            texts = overview.composeRoots().flatMap { it.texts() }
            activity.getString(R.string.live_tv_fast_error_title) in texts && texts.any { "W-40191" in it }
        }
        assertFalse(texts.toString(), "Komödie nonstop" in texts)
    }
}

private fun View.find(match: (View) -> Boolean): View? = when {
    match(this) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
    else -> null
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
 * Moves the clock 50 ms at a time and runs at most 200 due tasks a step (the details' live label asks for a new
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
