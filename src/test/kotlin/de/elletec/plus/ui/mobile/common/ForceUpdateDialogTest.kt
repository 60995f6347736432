/*
 * Sets remote config defaults before opening the main activity, so that the app's update check
 * sees either a minimum version above its own or a requested migration. The test then polls the
 * nav host's child fragments for the dialog that follows. It checks that the dialog cannot be
 * cancelled and that its button starts a view intent to a store page. Each test drains the
 * application's started-activity queue before its click, so the next activity read is the one the
 * click started. After each test the defaults go back to a minimum of 0 with no migration.
 */
package de.elletec.plus.ui.mobile.common

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A5 from the program's start: the remote config names a minimum version above the app's, so MainActivity
 * (GetAppUpdateStateUseCase: RequiredMobileUpdateAvailable) opens ForceUpdateDialogFragment, which cannot be
 * dismissed; its button sends the user to the store's page of the app. A requested migration to the other app opens
 * MigrateToMpaFragment instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class ForceUpdateDialogTest {

    /**
     * One backend is started for the class.
     */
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

    /**
     * Without this reset, the next test or class in the same process would start with the forced
     * dialog.
     */
    @After
    fun upToDateAgain() {
        // the remote config stand-in lives for the process
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("minimumSupportedVersionCode" to 0L, "migrateToMpaApp" to false))
    }

    @Test
    fun aVersionBelowTheMinimumOpensTheForcedUpdateDialog() {
        // Long.MAX_VALUE is above any version code, so the app always counts as too old.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("minimumSupportedVersionCode" to Long.MAX_VALUE))
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment)!!.childFragmentManager
        var dialog: ForceUpdateDialogFragment? = null
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<ForceUpdateDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // A dialog that can't be cancelled keeps back and outside taps from dismissing it.
        assertFalse(dialog!!.isCancelable)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the queue of activities started so far; the loop ends when nextStartedActivity
        // returns null.
        while (app.nextStartedActivity != null) Unit
        dialog!!.requireView().requireViewById<android.view.View>(de.elletec.plus.R.id.btnClose).performClick()
        // The first activity started after the click must be the store page's view intent.
        val store: Intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.contains("details?id="))
        // The dialog is still added after the click, so the user cannot go past it.
        assertTrue(dialog!!.isAdded)
        activity.finish()
    }

    @Test
    fun aRequestedMigrationWinsOverTheUpdateAndOffersTheOtherAppsStorePage() {
        // Both keys are set, so the migration must win over the version check.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("minimumSupportedVersionCode" to Long.MAX_VALUE, "migrateToMpaApp" to true))
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(de.elletec.plus.R.id.nav_host_fragment)!!.childFragmentManager
        var dialog: MigrateToMpaFragment? = null
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<MigrateToMpaFragment>().firstOrNull()
            dialog?.view != null
        }
        assertFalse(dialog!!.isCancelable)
        // Only the migration dialog is shown; the update dialog is not added.
        assertTrue(dialogs.fragments.none { it is ForceUpdateDialogFragment })

        // the other app is not installed: its button opens its store page outside the app
        val action = dialog!!.requireView().requireViewById<android.widget.Button>(de.elletec.plus.R.id.btnAction)
        // The label shows the store action, because the other app is not installed here.
        assertEquals("Open the app store", action.text.toString())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        action.performClick()
        // peek waits for the start without taking it from the queue, so the next line still reads
        // it.
        waitUntil { app.peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, app.nextStartedActivity.action)
        activity.finish()
    }
}
