package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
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
 * Job H6 (delete) from the program's start against the stand-in backend: on the details page of the data's
 * audiobook, the download sheet the page opens for a finished download (AudiobookDownloadDeleteDialog) offers the
 * deletion; its close button leaves without deleting. The download itself stays off: the stand-in's toggles keep
 * audiobook downloads disabled (see the README), and a guest may not download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class AudiobookDownloadTest {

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
    fun theDeleteSheetOffersTheDeletionAndCloses() {
        val (activity, details) = openAudiobookDetails()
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
        activity.finish()
    }
}
