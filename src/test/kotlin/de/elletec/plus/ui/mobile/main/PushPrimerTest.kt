package de.elletec.plus.ui.mobile.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.dialogs.upsell.UpsellDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A6 (push primer) from the program's start: on the first start nothing is offered; once the app counts its second
 * start (ShowPushPrimerUseCase reads the start counter that RtlApplication raises on each cold start) and the
 * notification permission is not granted, MainActivity offers the push primer in the upsell dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PushPrimerTest {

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
    fun theSecondStartOffersThePushPrimer() {
        // as on a device, the manifest's notification permission is not granted until the user allows it (Robolectric
        // counts every permission the app's manifest asks for as granted)
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val requested = info.requestedPermissions as Array<String?>
        requested[requested.indexOf(Manifest.permission.POST_NOTIFICATIONS)] = null
        assertEquals(PackageManager.PERMISSION_DENIED, app.packageManager.checkPermission(Manifest.permission.POST_NOTIFICATIONS, app.packageName))
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val settings = app.getSharedPreferences("app.settings", Context.MODE_PRIVATE)
        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        assertTrue(settings.getInt("KEY_APP_STARTED_COUNTER", 0) < 2)
        assertTrue(dialogs.fragments.none { it is UpsellDialogFragment })

        // the next cold start's count
        settings.edit().putInt("KEY_APP_STARTED_COUNTER", 2).commit()
        var dialog: UpsellDialogFragment? = null
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<UpsellDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        val headline = dialog!!.requireView().requireViewById<TextView>(R.id.tvDialogHeadline)
        assertEquals(activity.getString(R.string.braze_push_primer_headline), headline.text.toString())
        activity.finish()
    }
}
