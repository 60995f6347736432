package de.elletec.plus.ui.mobile.audiobooks.details

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.R as AudiobooksR
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverFragment
import de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs H2/H4 from the program's start against the stand-in backend: on the Audiobooks sub-tab a tap on an
 * audiobook teaser opens AudiobookDetailsFragment with the data's audiobook (GetPrhAudiobook): its title and
 * author; a guest who taps the favourite button is asked to log in (the upsell dialog with its sign-in line, D4).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDetailsTest {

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
    fun anAudiobookTeaserOpensItsDetails() {
        val (activity, details) = openAudiobookDetails()
        val view = details.requireView()
        // the page's own title, which shows (the hidden error views hold a tvTitle too)
        val title = view.requireViewById<TextView>(AudiobooksR.id.tvTitle)
        waitUntil({ title.text }, what = "the title shown") { title.isShown && title.text.isNotEmpty() }
        assertEquals("Das stille Haus", title.text.toString())
        assertEquals("Paul Autor", view.requireViewById<TextView>(AudiobooksR.id.tvAuthorNameBelowTitle).text.toString())
        assertEquals(View.VISIBLE, view.requireViewById<View>(AudiobooksR.id.nsvContent).visibility)
        activity.finish()
    }

    @Test
    fun aGuestIsAskedToLogInToFavourite() {
        val (activity, details) = openAudiobookDetails()
        val favorite = details.requireView().requireViewById<MaterialButton>(AudiobooksR.id.btnFavorite)
        waitUntil { favorite.text.isNotEmpty() }
        assertEquals(activity.getString(AudiobooksR.string.save_favorite), favorite.text.toString())

        // the targets the page asks for
        val targets = mutableListOf<NavigationTarget>()
        val handler = details.navigationHandler
        details.navigationHandler = object : NavigationHandler {
            override fun onNavigate(navigationTarget: NavigationTarget) {
                targets += navigationTarget
                handler.onNavigate(navigationTarget)
            }
        }
        favorite.performClick()
        waitUntil { targets.any { it is NavigationTarget.Mobile.UpsellDialog } }
        val upsell = targets.filterIsInstance<NavigationTarget.Mobile.UpsellDialog>().single()
        assertEquals(AudiobooksR.string.upsell_popup_login, upsell.upsellParams.footnoteResId)
        assertEquals(Permission.Audiobooks.AccessPrhAudiobooks.name, upsell.missingPermission)
        // the upsell dialog (job D4) opens with its view
        waitUntil { activity.navController().currentDestination?.id == R.id.upsellDialogFragment }
        waitUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<UpsellDialogFragment>().firstOrNull()?.view != null
        }
        activity.finish()
    }
}

/**
 * From the launcher to the Audiobooks sub-tab, where a tap on the editorial row's teaser of the data's audiobook a1
 * opens its details page (the steps of job H2, shared by the audiobook tests).
 */
fun openAudiobookDetails(): Pair<MainActivity, AudiobookDetailsFragment> {
    StandInHost.composeResumed()
    val activity = openMain()

    // the Audiobooks sub-tab
    val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
    waitUntil { tabs().tabCount == 5 }
    tabs().getTabAt(3)!!.select()
    var page: ComposeView? = null
    waitUntil { activity.shownDiscoverPage()?.view?.also { page = it as ComposeView } != null }

    // the editorial row's teaser of the data's audiobook a1
    var teaser: SemanticsNode? = null
    waitUntil {
        page!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page!!.layout(0, 0, 1080, 1920)
        teaser = (page!!.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.clickableWith("Das stille Haus")
        teaser != null
    }
    teaser!!.config[SemanticsActions.OnClick].action!!.invoke()

    val navController = activity.navController()
    waitUntil { navController.currentDestination?.id == R.id.audiobookDetailsFragment }
    var details: AudiobookDetailsFragment? = null
    waitUntil {
        details = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as? AudiobookDetailsFragment
        details?.view != null
    }
    return activity to details!!
}

/** The innermost node with a click action whose texts hold [text]. */
private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
    children.firstNotNullOfOrNull { it.clickableWith(text) }
        ?: takeIf { SemanticsActions.OnClick in config && texts().any { text in it } }
