/*
 * Opens the device limit dialog directly through the activity's navigation handler instead of
 * through a refused download, then checks its headline, its help link and its close button. The
 * dialog is located as a fragment of the nav host's child fragment manager once the nav controller
 * reports its destination. The link's effect is read from Robolectric's record of started
 * activities.
 */
package de.elletec.plus.ui.mobile.download.dialog.downloaddevicerestriction

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.elletec.plus.ui.mobile.download.R as DownloadR

/**
 * Job E1's device limit dialog: the navigation handler's DownloadDeviceRestrictionDialog target (a download refused
 * because the account's download devices are used up) opens DownloadDeviceRestrictionDialogFragment with its headline;
 * the help link in its text opens the customer service page outside the app, and close dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DownloadDeviceRestrictionDialogTest {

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
    fun theDeviceLimitDialogLinksTheHelpPageAndCloses() {
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.DownloadDeviceRestrictionDialog)
        waitUntil { activity.navController().currentDestination?.id == R.id.downloadDeviceRestrictionDialogFragment }
        var dialog: DownloadDeviceRestrictionDialogFragment? = null
        // Captures the dialog only once its view exists, because the test reads views from it
        // straight after.
        waitUntil { dialogs.fragments.filterIsInstance<DownloadDeviceRestrictionDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null }
        val view = dialog!!.requireView()
        assertEquals(activity.getString(DownloadR.string.download_device_restriction_dialog_title), view.requireViewById<TextView>(R.id.tvDialogHeadline).text.toString())

        val text = view.requireViewById<TextView>(R.id.tvDialogCopyText)
        // single() fails the test unless the copy text holds exactly one clickable span.
        val link = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        // Drains activities started earlier, so the next one read after the click is the one the
        // link started.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        link.onClick(text)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page?.action)
        // Both checks read page with ?., so a missing started activity fails as a mismatch rather
        // than a crash.
        assertEquals(activity.getString(DownloadR.string.download_device_restriction_dialog_url), page?.dataString)

        view.requireViewById<TextView>(R.id.btnDialogPrimary).performClick()
        // The wait ends once no DownloadDeviceRestrictionDialogFragment is left in the child
        // fragment manager.
        waitUntil { dialogs.fragments.none { it is DownloadDeviceRestrictionDialogFragment } }
        activity.finish()
    }
}
