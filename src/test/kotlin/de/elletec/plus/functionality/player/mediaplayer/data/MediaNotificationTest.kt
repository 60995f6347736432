package de.elletec.plus.functionality.player.mediaplayer.data

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job N5 from the program's start: a flow mood's tap on the Music page starts the media player, which starts
 * MediaPlayerService; the service goes to the foreground with the lock-screen media notification (transport
 * category, media session style, play/pause action) and then shows the playing track's title in it;
 * its stop control ends the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MediaNotificationTest {

    /**
     * One backend serves every test in the class; it is started before the first test and stopped
     * after the last.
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

    @Test
    fun playingMusicShowsTheMediaNotification() {
        val activity = openMain()
        val tabs = activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover)
        // Waits for all five tabs before selecting index 1, the second tab.
        waitUntil { tabs.tabCount == 5 }
        tabs.getTabAt(1)!!.select()
        var fragment: MusicDiscoverFragment? = null
        // Keeps polling until the shown discover page is the music fragment, and captures it on
        // the way.
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { fragment = it } != null }
        // Reads the private "viewModel$delegate" field, which exists only while the fragment's
        // viewModel property is delegated to a Lazy; renaming or un-delegating it breaks this
        // line.
        val viewModel = (fragment!!.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(fragment) as Lazy<*>).value as MusicDiscoverViewModel
        var mood: TeaserWidgetMusicStandard? = null
        waitUntil {
            val rows = (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data
            // The row with id "music-flow" must lead with a TeaserWidgetMusicStandard, or the wait
            // runs until it times out.
            mood = rows?.firstOrNull { it.id == "music-flow" }?.widgets?.firstOrNull() as? TeaserWidgetMusicStandard
            mood != null
        }
        viewModel.onTeaserItemClicked(mood!!)

        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        // Each poll takes the next recorded service start, and stops once one targets
        // MediaPlayerService.
        waitUntil { shadowOf(app).nextStartedService?.also { started = it }?.component?.className == MediaPlayerService::class.java.name }
        // Robolectric does not run started services on its own, so the service is created from the
        // captured intent and given start id 1.
        val service = Robolectric.buildService(MediaPlayerService::class.java, started).create().startCommand(0, 1).get()
        // The notification passed to startForeground, checked before any track title is known.
        val placeholder = shadowOf(service).lastForegroundNotification
        assertEquals(Notification.CATEGORY_TRANSPORT, placeholder.category)
        assertTrue(placeholder.actions.isNotEmpty())

        val notifications = app.getSystemService(NotificationManager::class.java)
        val titles = setOf("Am Ufer", "Weites Land", "Nordlicht")
        // The same lambda serves as waitUntil's report of what was shown and as the source for the
        // condition.
        val shownTitles = { shadowOf(notifications).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) } }
        // Waits up to 60 s for any notification title to match one of the three track titles.
        waitUntil(shownTitles, waitMs = 60_000, what = "a track's title") { shownTitles().any { it in titles } }

        // the stop control (MediaPlayerService.stop's intent): the service leaves the foreground and ends itself
        service.onStartCommand(Intent(app, MediaPlayerService::class.java).setAction("STOP"), 0, 2)
        // After STOP the service must have stopped itself and left the foreground.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        activity.finish()
    }
}
