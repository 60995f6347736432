package de.elletec.plus.ui.mobile.watch.livetv.stationdetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.texts
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.texts
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv.LiveTvStationTeaserWidgetView
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment.LiveTvDetailsFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import de.elletec.plus.start.waitUntil

/**
 * Job C1 from the program's start against the stand-in backend: a tap on a station of the Watch page's live TV row
 * opens LiveTvDetailsFragment on that station (GetLiveTvStations): its programme on air now, and the catch-up list of
 * today's EPG items (GetLiveTvEpgItemsForDate), the episode among them under its episode's title; another date of the
 * date row asks for that date's items (none in the data: the catch-up error).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class LiveTvDetailsTest {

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
    fun aLiveStationOpensItsDetailsWithTheEpgOfToday() {
        // the date row recomposes through Compose's process-wide dispatcher: an earlier test in the same process leaves
        // it waiting (its texts never appear), so this test runs in a new process (pom.xml compose.fresh.tests)
        StandInHost.composeResumed()
        val activity = openMain()
        val root = activity.window.decorView

        // the live TV row's tile of the data's first station, tapped through its compose click action
        var tap: (() -> Boolean)? = null
        waitUntil({ root.texts() + root.descriptions() }) {
            root.layOut()
            val tile = root.find { it.contentDescription == "Kanal Eins" }?.find { it is LiveTvStationTeaserWidgetView }
            tap = (tile as? ViewGroup)?.getChildAt(0)?.let { it as? ViewRootForTest }?.semanticsOwner?.unmergedRootSemanticsNode
                ?.findClick()?.config?.getOrNull(SemanticsActions.OnClick)?.action
            tap != null
        }
        tap!!()

        val navController = activity.navController()
        waitUntil { navController.currentDestination?.id == R.id.liveTvDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LiveTvDetailsFragment
        val epg = listOf("Nachrichten am Mittag", "Die Küstenwache – Folge 1", "Spielfilm am Abend")
        waitUntil({ details.requireView().texts() }) {
            details.requireView().layOut()
            val texts = details.requireView().texts()
            // the station row: the station and its programme on air now; the catch-up list: today's EPG items
            "Kanal Eins" in texts && texts.count { it == "Nachrichten am Mittag" } == 2 && epg.all { it in texts }
        }

        // the date row's next day: the catch-up list asks for that date's EPG, which the data does not hold
        var nextDay: (() -> Boolean)? = null
        waitUntil({ details.requireView().texts() }) {
            details.requireView().layOut()
            val dates = details.requireView().composeRoots().firstOrNull { "Today" in it.texts() }
            nextDay = dates?.clicks()?.getOrNull(1)?.config?.getOrNull(SemanticsActions.OnClick)?.action
            nextDay != null
        }
        nextDay!!()
        waitUntil({ details.requireView().texts() }) {
            details.requireView().layOut()
            val texts = details.requireView().texts()
            "The programme could not be loaded" in texts && "Spielfilm am Abend" !in texts
        }
    }

    private fun View.find(match: (View) -> Boolean): View? = when {
        match(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
        else -> null
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.descriptions(): List<String> =
        listOfNotNull(contentDescription?.let { "[$it ${javaClass.simpleName}]" }) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descriptions() } else emptyList())

    private fun View.composeRoots(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> listOf(semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    private fun SemanticsNode.clicks(): List<SemanticsNode> =
        (if (config.getOrNull(SemanticsActions.OnClick) != null) listOf(this) else emptyList()) + children.flatMap { it.clicks() }

    private fun SemanticsNode.findClick(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.findClick() }
}
