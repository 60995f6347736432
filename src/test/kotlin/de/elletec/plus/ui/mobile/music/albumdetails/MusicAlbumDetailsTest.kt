package de.elletec.plus.ui.mobile.music.albumdetails

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.texts
import de.elletec.plus.start.visibleTexts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job F3 from the program's start against the stand-in backend: on the Music sub-tab the "Neue Alben" row's first
 * album, selected as its teaser does, opens MusicAlbumDetailsFragment (its nav destination, view model from
 * RtlApplication's Hilt graph), which loads the album and its tracks from the music API; the music partner's logo
 * opens its cooperation dialog, whose close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicAlbumDetailsTest {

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
    fun anAlbumTeaserOpensTheAlbumWithItsTracks() {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        // Selecting earlier could meet a missing tab, where getTabAt returns null and the !!
        // throws.
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var discover: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { discover = it } != null }
        val discoverModel = discover!!.viewModel()
        // Any state other than Authorized.Content, or content without that row, reads as false and
        // the poll goes on.
        waitUntil { (discoverModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.any { it.id == "music-new-albums" } == true }
        val newAlbums = (discoverModel.uiState.value as MusicDiscoverUiState.Authorized.Content).data.first { it.id == "music-new-albums" }
        // The cast fails if the row's first widget is of another type.
        discoverModel.onTeaserItemClicked(newAlbums.widgets.first() as TeaserWidgetMusicStandard)

        waitUntil { activity.navController().currentDestination?.id == de.elletec.plus.R.id.musicAlbumDetailsFragment }
        val details = activity.shown()
        assertTrue("$details", details is MusicAlbumDetailsFragment)
        var texts = emptyList<String>()
        // The texts are taken after a fresh layout on each poll; two titles end the wait, and two
        // more are asserted afterwards with the last texts as the message.
        waitUntil {
            details.requireView().layOut()
            texts = details.requireView().visibleTexts()
            "Am Ufer" in texts && "Nordlicht" in texts
        }
        assertTrue("$texts", "Weites Land" in texts && "Die Wellen" in texts)

        // the music partner's logo opens the cooperation dialog; its close button closes it
        var logoTap: (() -> Boolean)? = null
        waitUntil {
            details.requireView().layOut()
            // Takes the logo's first clickable semantics node, any one, since the match always
            // holds; the action stays null until the composition has such a node.
            logoTap = details.requireView().requireViewById<View>(R.id.cvDeezerLogo).composeRoots()
                .firstNotNullOfOrNull { it.clickable { true } }?.config?.getOrNull(SemanticsActions.OnClick)?.action
            logoTap != null
        }
        // Runs the click lambda directly rather than dispatching a touch; its Boolean result is
        // ignored.
        logoTap!!()
        val headline = details.getString(R.string.deezer_cooperation_dialog_headline)
        var dialog: android.app.Dialog? = null
        waitUntil(60_000, "the cooperation dialog") {
            // ShadowDialog keeps the dialogs shown so far; the last one still showing whose
            // compose content holds the headline is taken.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { shown ->
                shown.isShowing && shown.window?.decorView?.composeRoots()?.any { headline in it.texts() } == true
            }
            dialog != null
        }
        val close = details.getString(R.string.close)
        // firstNotNullOf throws if no root has a clickable node with the close text; the get on
        // config cannot miss, since clickable only returns nodes that carry OnClick.
        dialog!!.window!!.decorView.composeRoots().firstNotNullOf { it.clickable { node -> close in node.texts() } }
            .config[SemanticsActions.OnClick].action!!()
        waitUntil { !dialog!!.isShowing }
    }

    /**
     * Collects semantics roots depth first: a ViewRootForTest yields its unmerged root and is not
     * descended into as a view group, and other non-group views yield nothing.
     */
    private fun View.composeRoots(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> listOf(semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /**
     * Searches the children before the node itself, so the deepest match wins: a button node with
     * OnClick over a Text child without it is returned only after the child's subtree yields null.
     */
    private fun SemanticsNode.clickable(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickable(match) } ?: takeIf { SemanticsActions.OnClick in config && match(it) }

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel {
        // Kotlin stores a delegated property in a field named after it with $delegate; reading the
        // Lazy's value creates the model if it does not exist yet.
        val field = MusicDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as MusicDiscoverViewModel
    }
}
