package de.elletec.plus.ui.common.music.delegate.discover

import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.recycler.music.BaseMusicRowListAdapter
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job F12 from the program's start against the stand-in backend: the music page's import banner (a TUNEMYMUSIC_EXPLORE
 * row) asks the main API for the import service's link (GetTuneMyMusicToken) and opens it outside the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ImportLibraryBannerTest {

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
    fun theImportBannerOpensTheImportLink() {
        val activity = openMain()
        // Looks the tab bar up on every call instead of keeping one reference.
        val tabs = { activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover) }
        // Once five tabs exist, index 1 is selected; the next wait expects it to show a
        // MusicDiscoverFragment.
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var page: MusicDiscoverFragment? = null
        // The also stores the fragment while the wait tests it for non-null.
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { page = it } != null }

        val list = page!!.requireView().findViewById<RecyclerView>(de.elletec.plus.ui.mobile.music.discover.R.id.rvTeaserRows)!!
        var banner: ComposeView? = null
        waitUntil {
            // Laid out again on each pass, so rows that arrive after loading get child views; only
            // those children are searched.
            list.layOut(8000)
            // Takes the first laid-out row whose holder is the TuneMyMusic holder; its item view
            // must be a ComposeView.
            banner = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .firstOrNull { it is BaseMusicRowListAdapter.TuneMyMusicComposeViewHolder }?.itemView as? ComposeView
            // Waits until the banner's content exposes a click action, not just until its holder
            // exists.
            banner?.clickAction() != null
        }
        // Runs the OnClick semantics action directly instead of a touch event.
        banner!!.clickAction()!!.invoke()

        var opened: Intent? = null
        // Activities started through the application are read here, not through the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the started intents one by one until an ACTION_VIEW appears, dropping the others;
        // an empty queue yields null and ends the sequence.
        waitUntil { generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        // The expected link is built on the backend's base URL with the token the backend issues.
        assertEquals("${backend!!.baseUrl}/tmm/import?token=stand-in-tmm", opened!!.dataString)
    }

    /**
     * The ComposeView's first child is read as its ViewRootForTest, whose unmerged semantics tree
     * is searched for a clickable node; any missing step yields null.
     */
    private fun ComposeView.clickAction(): (() -> Boolean)? =
        (getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.clickable()?.config?.getOrNull(SemanticsActions.OnClick)?.action

    /**
     * Depth-first: the node itself before its children, and the first clickable node found wins.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.clickable() }
}
