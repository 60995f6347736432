/*
 * Drives the plugin broker by hand. Each tick builds a PlayerState carrying a dwell counter and
 * passes it, together with the broker, player and cutlist, to EventDispatcher.dispatchTick.
 * Plugins send their requests through an OkHttp client whose interceptor records each URL and
 * answers 200 with an empty body without touching the network. Each test schedules a plugin first,
 * then ticks, then waits in awaitSent, because the requests go out on other threads.
 */
package de.cyletra.vp2gen

import android.net.Uri
import de.cyletra.vp2gen.broker.EventDispatcher
import de.cyletra.vp2gen.broker.condition.CallCountDividableBy
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Playing
import de.cyletra.vp2gen.broker.trigger.DwellSecond
import de.cyletra.vp2gen.broker.trigger.EverySecond
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.model.meta.TrackingInfo
import de.cyletra.vp2gen.plugin.EventReporting
import de.cyletra.vp2gen.plugin.Heartbeat
import de.cyletra.vp2gen.plugin.TrackingEvent
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/**
 * The older player layer (the second program's player): the plugin broker runs the heartbeat and the viewing
 * events on the player's ticks, scheduled the way the player screen schedules them.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPlayerBrokerTest {
    /**
     * Synchronized because the interceptor adds to it on the plugins' threads while the test
     * thread reads it.
     */
    private val sent = Collections.synchronizedList(mutableListOf<Uri>())
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        sent += Uri.parse(chain.request().url.toString())
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("".toResponseBody()).build()
    }.build()
    private val broker = PluginBroker()
    private val player = ExoPlayer(RuntimeEnvironment.getApplication(), null, null, null)
    /**
     * The content video's id is the value the heartbeat later reports as videoid.
     */
    private val cutlist = CutlistController().apply {
        setContentVideo(ContentVideo().apply { id = "4711"; trackingInfo = TrackingInfo().apply { startType = TrackingInfo.StartType.values().first() } })
    }
    private var dwell = 0

    private fun tick(state: PlayerState.State, ad: Boolean = false) {
        // Only playing, non-ad ticks advance dwell, so the pause and ad ticks leave it where it
        // was.
        if (state == PlayerState.State.PLAYING && !ad) dwell++
        val playerState = PlayerState(state = state, isAdPlaying = ad, dwellTime = dwell)
        playerState.videoSequence = cutlist.nextVideoSequence
        EventDispatcher.dispatchTick(broker, player, cutlist, State().apply { this.playerState = playerState })
    }

    /**
     * Polls up to five seconds for count recorded requests. The extra 50 ms lets an unexpected
     * further request arrive before the assertions run.
     */
    private fun awaitSent(count: Int) {
        val until = System.currentTimeMillis() + 5000
        while (sent.size < count && System.currentTimeMillis() < until) Thread.sleep(10)
        Thread.sleep(50)
    }

    @Test
    fun heartbeatGoesOutOnceEveryThirtySecondsOfPlayingContent() {
        val heartbeat = Heartbeat.Builder(PlayerConfig(appName = "tvnow")).setHttpClient(client)
            .setEndpoint(Uri.parse("http://127.0.0.1/heartbeat")).setDeviceType(TrackingEvent.DeviceType.PHONE).build()
        // Recurs on every tick, but fires only when the content is playing and the condition's
        // call count divides by 30.
        broker.schedule(heartbeat).recurring().on(EverySecond()).onlyIf(Content(), Playing(), CallCountDividableBy(30))

        repeat(40) { tick(PlayerState.State.PLAYING) }
        repeat(20) { tick(PlayerState.State.PAUSED) }
        repeat(15) { tick(PlayerState.State.PLAYING, ad = true) }
        // 40 + 21 = 61 ticks of playing content reach the 60th exactly once and never a 90th.
        repeat(21) { tick(PlayerState.State.PLAYING) }
        awaitSent(2)

        // only the 30th and 60th second of playing content count; pauses and ads do not (sent on their own threads)
        assertEquals(listOf("0", "1"), sent.map { it.getQueryParameter("beat") }.sortedBy { it })
        // Whichever request was recorded first is checked. It carries the cutlist's content id and
        // the config's app name.
        assertEquals(listOf("4711", "2", "tvnow"), sent.first().let { listOf(it.getQueryParameter("videoid"), it.getQueryParameter("display"), it.getQueryParameter("angebot")) })
    }

    @Test
    fun viewingEventRunsOnceAtItsDwellSecond() {
        val reporting = EventReporting.Builder(PlayerConfig(appName = "tvnow")).setHttpClient(client)
            .setEndpoint(Uri.parse("http://127.0.0.1/event")).setEventType(TrackingEvent.EventType.CLIPQUAL)
        // Scheduled once, for the dwell second 15 of playing content.
        broker.schedule(reporting.build()).once().on(DwellSecond().anyOf(15)).onlyIf(Content(), Playing())

        repeat(14) { tick(PlayerState.State.PLAYING) }
        // After 14 ticks dwell is 14, so nothing has fired and the executor is still registered.
        assertEquals(1, broker.registeredExecutorsCount)
        // The 20 further ticks pass second 15 and keep going well beyond it. Because the executor
        // runs once, exactly one request is expected.
        repeat(20) { tick(PlayerState.State.PLAYING) }
        awaitSent(1)

        assertEquals(listOf("2"), sent.map { it.getQueryParameter("event") })
        // Having run, the once-executor has been removed from the broker.
        assertEquals(0, broker.registeredExecutorsCount)
    }
}
