package de.elletec.plus.ui.mobile.podcastepisodedetails

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import de.cyletra.vp2gen.offline.CBCDownloadService
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.openPodcastEpisode
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.common.dialogs.download.remove.DownloadMenuFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * Job G7 from the program's start against the stand-in backend, signed in (M1): the episode page's download button
 * queues the episode; the download queue fetches the stand-in's audio file and the page shows the episode downloaded;
 * then (E2) the button opens the download menu, whose remove entry deletes the download. On a tablet the page draws
 * its compose download button (RtlDetailsTabletDownloadButton), whose tap starts the same download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastDownloadTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                // podcast downloads on (GetDownloadFeatureToggleUseCase: the shipped data lacks the toggle, so the
                // episode page hides the download button and never writes its label)
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "android_podcast_download_availability_v2", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun theDownloadButtonDownloadsTheEpisode() {
        // the device's free storage (1 GB): Robolectric's file system reports none
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 262_144, 262_144, 262_144)
        // the app's startup initializers (ProcessLifecycleOwner's, which starts the DownloadProcessor that sets the
        // profile's download queue): Robolectric creates no provider by itself
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.signInFromLoginScreen()

        val details = activity.openPodcastEpisode()
        val state = details.requireView().requireViewById<TextView>(R.id.tvDownloadState)
        waitUntil {
            details.requireView().layOut()
            state.text.toString() == activity.getString(R.string.podcast_episode_download)
        }
        details.requireView().requireViewById<View>(R.id.btnDownload).performClick()
        val app = RuntimeEnvironment.getApplication()
        waitUntil(30_000) {
            // the player's download service the download starts (Robolectric only records the start)
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == CBCDownloadService::class.java.name }?.let {
                Robolectric.buildService(CBCDownloadService::class.java, it).create().startCommand(0, 1)
            }
            details.requireView().layOut()
            state.text.toString() == activity.getString(R.string.podcast_episode_downloaded)
        }

        // E2: the download button of a downloaded episode opens the download menu (DownloadMenuFragment), which offers
        // to remove the download; removing it leaves the episode downloadable again
        details.requireView().requireViewById<View>(R.id.btnDownload).performClick()
        waitUntil { navHost.childFragmentManager.fragments.any { it is DownloadMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is DownloadMenuFragment } as DownloadMenuFragment
        waitUntil { menu.binding.tvDownloadCancel.text.toString() == activity.getString(R.string.favorites_delete_download) }
        menu.binding.tvDownloadCancel.performClick()
        waitUntil {
            details.requireView().layOut()
            state.text.toString() == activity.getString(R.string.podcast_episode_download)
        }
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletTheComposeDownloadButtonDownloadsTheEpisode() {
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 262_144, 262_144, 262_144)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        StandInHost.composeResumed()
        val activity = openMain()
        activity.signInFromLoginScreen()
        val details = activity.openPodcastEpisode()
        val button = details.requireView().requireViewById<ComposeView>(R.id.cvDownload)
        fun labelled(text: String): SemanticsNode? {
            details.requireView().layOut()
            return (button.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.clickableWith(text)
        }
        var tap: (() -> Boolean)? = null
        waitUntil { labelled(activity.getString(R.string.video_details_download))?.config?.getOrNull(SemanticsActions.OnClick)?.action?.also { tap = it } != null }
        tap!!()
        val app = RuntimeEnvironment.getApplication()
        waitUntil(30_000) {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == CBCDownloadService::class.java.name }?.let {
                Robolectric.buildService(CBCDownloadService::class.java, it).create().startCommand(0, 1)
            }
            labelled(activity.getString(R.string.video_details_downloaded)) != null
        }
    }

    private fun SemanticsNode.clickableWith(text: String): SemanticsNode? =
        children.firstNotNullOfOrNull { it.clickableWith(text) } ?: takeIf { SemanticsActions.OnClick in config && text in texts() }
}
