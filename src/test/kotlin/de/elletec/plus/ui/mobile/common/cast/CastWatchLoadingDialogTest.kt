package de.elletec.plus.ui.mobile.common.cast

import android.view.View
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.openMovieDetails
import de.elletec.plus.start.shown
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.PlayerActivity
import de.seltato.everest.CastStandIn
import de.seltato.everest.ShadowCastContext
import de.seltato.everest.ShadowRemoteMediaClient
import de.seltato.everest.ShadowSessionManager
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.reflect.Proxy
import java.util.Collections
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job D5 from the program's start: the Cast SDK finds no device here, so the cast stand-in (ShadowCast.kt) reports a
 * connected receiver. A play tap on a free movie then takes the cast path (SelectWatchPlayerNavigationTargetUseCase ->
 * CastWatchPlayback): the navigation handler opens CastWatchLoadingDialog, which hands the movie to the media player
 * for the receiver and closes again; no local player screen starts. The cast media player builds the receiver's load
 * message (CastMediaPlayerImpl): for a guest the movie's id, its start and the guest's token, no profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = RtlApplication::class,
    shadows = [ShadowCastContext::class, ShadowSessionManager::class, ShadowRemoteMediaClient::class],
)
class CastWatchLoadingDialogTest {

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

    @After
    fun noReceiver() {
        CastStandIn.disconnectDevice()
        CastStandIn.session = null
    }

    @Test
    fun aPlayTapWhileCastingGoesThroughTheCastLoadingDialogInsteadOfThePlayer() {
        CastStandIn.connectDevice()
        val activity = openMain()
        activity.openMovieDetails("Kleine Helden")
        val navController = activity.navController()
        val details = activity.shown()
        val title = details.requireView().requireViewById<TextView>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.tvTitle)
        waitUntil { title.text.isNotEmpty() }
        val seen = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        val sent = receiverSession()
        details.requireView().requireViewById<View>(de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.R.id.btnPlay).performClick()

        waitUntil { R.id.castWatchLoadingDialog in seen && navController.currentDestination?.id == R.id.movieDetailsFragment }
        assertNotEquals(PlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        waitUntil { sent.isNotEmpty() }
        val (namespace, message) = sent.single()
        assertEquals("urn:x-cast:de.elletec.chromecast", namespace)
        val load = JSONObject(message)
        assertEquals("rrn:watch:videohub:movie:m3" to 0L, load.getString("cbcId") to load.getLong("startSeconds"))
        assertTrue(load.getString("accessToken").isNotEmpty() && !load.has("profileId"))
    }

    /** Starts the receiver's session; the messages sent to it on a custom namespace are kept (namespace to text). */
    private fun receiverSession(): List<Pair<String, String>> {
        CastStandIn.startSession()
        val sent = Collections.synchronizedList(mutableListOf<Pair<String, String>>())
        val channel = Class.forName("com.google.android.gms.cast.zzr")
        val receiver = Proxy.newProxyInstance(channel.classLoader, arrayOf(channel)) { _, method, args ->
            if (method.name == "zzh") sent += args[0] as String to args[1] as String
            if (method.returnType == Task::class.java) TaskCompletionSource<Void>().task else null
        }
        CastSession::class.java.getDeclaredField("zzi").apply { isAccessible = true }.set(CastStandIn.session, receiver)
        return sent
    }
}
