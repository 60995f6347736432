package de.seltato.everest

import android.app.NotificationManager
import android.os.Bundle
import de.seltato.everest.activity.SplashActivity
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.domain.PushManager
import de.seltato.everest.push.PushMessageListenerService
import de.seltato.everest.push.PushRegistrationIntentService
import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message (handed in: no push service reaches the host) shows a notification that opens the program on the
 * message's link; with push switched on, signing in registers the device at the push API.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestPushTest {

    /** The program keeps the user and the push choice in process-wide preferences: reset them for the tests after this one. */
    @After
    fun signOut() {
        NetworkServiceClient.logout()
        PrefsHelper.removePref(PushManager.userChoiceKey)
        PrefsHelper.removePref(PushManager.registrationSucceededKey)
    }

    @Test
    fun messageShowsANotificationThatOpensTheLinkAndAnEmptyOneShowsNone() {
        val service = Robolectric.buildService(PushMessageListenerService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

        service.onMessageReceived("sender", Bundle().apply { putString("message_id", "m-1"); putString("data", "tvnow://privacy-center") })
        assertEquals(0, notifications.size())

        service.onMessageReceived("sender", Bundle().apply {
            putString("message_id", "m-2"); putString("message", "Neue Folgen"); putString("data", "tvnow://privacy-center")
        })
        val shown = notifications.getNotification(0)!!
        assertEquals("Neue Folgen", shadowOf(shown).contentText)
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component?.className)
        assertEquals("tvnow://privacy-center", open.dataString)
        assertEquals("m-2", open.getStringExtra("extra_push_message_id"))
        assertTrue(open.getBooleanExtra("extra_push", false))

        // a second message with the same link opens with its own id, not the first one's
        service.onMessageReceived("sender", Bundle().apply {
            putString("message_id", "m-3"); putString("message", "Noch mehr"); putString("data", "tvnow://privacy-center")
        })
        assertEquals("m-3", shadowOf(notifications.getNotification(0)!!.contentIntent).savedIntent.getStringExtra("extra_push_message_id"))
    }

    @Test
    fun signingInWithPushSwitchedOnRegistersTheDevice() {
        startMain()
        // the user has switched push messages on (the More menu's switch keeps the choice); the device is not registered
        PrefsHelper.saveInt(PushManager.userChoiceKey, PushManager.enabledValue)
        PrefsHelper.saveBoolean(PushManager.registrationSucceededKey, false)
        val app = RuntimeEnvironment.getApplication()
        signIn()
        val started = shadowOf(app).nextStartedService
        assertEquals(PushRegistrationIntentService::class.java.name, started.component?.className)
        // the system runs the service the manifest declares (Robolectric only records the start)
        assertEquals(started.component!!.className, app.packageManager.resolveService(started, 0)?.serviceInfo?.name)
        Robolectric.buildIntentService(PushRegistrationIntentService::class.java, started).create().handleIntent()
        // the push API has taken the device's token
        waitFor { PrefsHelper.getBoolean(PushManager.registrationSucceededKey, false) }
        assertTrue(PrefsHelper.getBoolean(PushManager.registrationSucceededKey, false))
    }
}
