package de.elletec.plus.ui.mobile.formatdetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.elletec.plus.R
import de.elletec.plus.RtlPlusLauncherActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.formatdetails.fragment.FormatDetailsFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.start.waitUntil

/**
 * Job B3 from the program's start against the stand-in backend: a tap on a format teaser of the Watch page opens
 * FormatDetailsFragment, which shows the data's format (GetFormatDetails) with the episodes of its first season
 * (GetFormatEpisodesForSeasonId) as episode items and its editorial row's tiles; picking the second season lists that season's episodes instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class FormatDetailsTest {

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
    fun aFormatTeaserOpensTheFormatAndItsSeasons() {
        StandInHost.networkValidated()
        StandInHost.composeResumed()
        Robolectric.buildActivity(RtlPlusLauncherActivity::class.java).setup()
        var main: Intent? = null
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { main = it } != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        val root = activity.window.decorView

        // the "Serien" row's teaser of the data's format f1 (its title also stands in the live row's programme)
        var teaser: View? = null
        waitUntil {
            root.layOut()
            teaser = root.findAll("Die Küstenwache").firstOrNull { it.rowHeadline() == "Serien" }?.clickableAncestor()
            teaser != null
        }
        teaser!!.performClick()

        val navController = activity.navController()
        waitUntil { navController.currentDestination?.id == R.id.formatDetailsFragment }
        val details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FormatDetailsFragment
        val screen = details.requireView() as ComposeView

        // the format's title and the episodes of season 1
        waitUntil({ "${screen.texts()} ${details.viewModel.viewState().value} ${details.viewModel.episodeFlow.value}" }) {
            screen.texts().containsAll(listOf("Die Küstenwache", "Folge 1 der Staffel 1.", "Folge 2 der Staffel 1."))
        }
        // each episode item: its title and length (2700 s) under the metadata line
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Die Küstenwache – Folge 1", "45 min")))
        // the page's editorial row (GetDetailsPageEditorialMultipurposeTeaserRows): its headline and its tiles' titles
        waitUntil({ "${screen.texts()}" }) {
            // the row's tiles are composed in a measure pass (SubcomposeLayout): ask for one
            screen.getChildAt(0).requestLayout()
            screen.texts().containsAll(listOf("Mehr entdecken", "Nachtfahrt", "Kochen mit Freunden"))
        }

        // season 2 picked: its episodes replace those of season 1
        screen.semantics().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "2" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil({ "${screen.texts()}" }) { screen.texts().containsAll(listOf("Folge 1 der Staffel 2.", "Folge 2 der Staffel 2.")) }
        assertFalse(screen.texts().toString(), "Folge 1 der Staffel 1." in screen.texts())
    }

    private fun ComposeView.semantics(): List<SemanticsNode> {
        layOut()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return (getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun ComposeView.texts(): List<String> =
        semantics().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun View.findAll(text: String): List<View> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView && this.text.toString() == text -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(text) }
        else -> emptyList()
    }

    /** The headline of the Watch page row this view stands in (the first row headline of its nearest ancestor with one). */
    private fun View.rowHeadline(): String? {
        var row = parent as? ViewGroup
        while (row != null) {
            listOf("Jetzt live", "Serien", "Filme", "Neue Folgen").firstOrNull { row!!.findText(it) != null }?.let { return it }
            row = row.parent as? ViewGroup
        }
        return null
    }
}
