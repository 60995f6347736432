package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.R as AudiobooksR
import de.elletec.plus.ui.mobile.audiobooks.details.openAudiobookDetails
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job H6 from the program's start against the stand-in backend, with audiobook downloads on (the toggles
 * android_audiobooks_downloads_enabled and android_audiobooks_prh_download_enabled added to the data): the details
 * page of the data's audiobook loads; the download sheet the page opens for a finished download
 * (AudiobookDownloadDeleteDialog) offers the deletion; its close button leaves without deleting; the download button
 * shows, and a guest's tap on it asks to log in (the upsell dialog). On a tablet the page draws its compose download
 * button (RtlDetailsTabletDownloadButton), whose tap takes the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDownloadTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "android_audiobooks_downloads_enabled", "enabled" to true)
                toggles += mapOf("name" to "android_audiobooks_prh_download_enabled", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theDeleteSheetOffersTheDeletionAndCloses() {
        val (activity, details) = openAudiobookDetails()
        // with downloads on, the page leaves its loading state
        val title = details.requireView().requireViewById<TextView>(AudiobooksR.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Das stille Haus", title.text.toString())
        val navController = activity.navController()
        details.navigationHandler.onNavigate(
            NavigationTarget.Mobile.AudiobookDownloadDeleteDialog("rrn:audiobooks:prh:title:a1", View.NO_ID),
        )
        waitUntil { navController.currentDestination?.id == R.id.deleteDownloadFragment }
        var sheet: DeleteDownloadFragment? = null
        waitUntil {
            sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<DeleteDownloadFragment>().firstOrNull()?.takeIf { it.view != null }
            sheet != null
        }
        val line = sheet!!.requireView().requireViewById<MaterialTextView>(R.id.tvDownloadCancel)
        waitUntil { line.text.toString() == activity.getString(AudiobooksR.string.favorites_delete_download) }
        assertEquals(activity.getString(AudiobooksR.string.audiobooks_close), sheet!!.requireView().requireViewById<MaterialButton>(R.id.btnBack).text.toString())
        sheet!!.requireView().requireViewById<MaterialButton>(R.id.btnBack).performClick()
        waitUntil { navController.currentDestination?.id == R.id.audiobookDetailsFragment }

        // the download button shows; a guest's tap asks to log in (the upsell dialog)
        val download = details.requireView().requireViewById<View>(AudiobooksR.id.btnDownload)
        waitUntil { download.visibility == View.VISIBLE }
        download.performClick()
        waitUntil { navController.currentDestination?.id == R.id.upsellDialogFragment }
        activity.finish()
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletTheComposeDownloadButtonAsksAGuestToLogIn() {
        val (activity, details) = openAudiobookDetails()
        val button = details.requireView().requireViewById<ComposeView>(AudiobooksR.id.cvDownload)
        val label = activity.getString(AudiobooksR.string.video_details_download)
        var tap: (() -> Boolean)? = null
        waitUntil {
            details.requireView().layOut()
            tap = (button.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.clickableWith(label)
                ?.config?.getOrNull(SemanticsActions.OnClick)?.action
            tap != null
        }
        tap!!()
        waitUntil { activity.navController().currentDestination?.id == R.id.upsellDialogFragment }
        activity.finish()
    }

    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) } ?: takeIf { SemanticsActions.OnClick in config && text in texts() }
}
