package de.seltato.everest

import android.app.NotificationManager
import android.os.Bundle
import de.seltato.everest.activity.SplashActivity
import de.seltato.everest.push.PushMessageListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message (handed in: no push service reaches the host) shows a notification that opens the program on the message's link. */
@RunWith(SeltatoTestRunner::class)
class EverestPushTest {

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
    }
}
