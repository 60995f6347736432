package de.elletec.plus.ui.common

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.core.player.PlayerController
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.audioServiceConnects
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job F9 from the program's start against the stand-in backend: the Music page's radio row holds a station; its tap
 * opens MusicVideoPlayerActivity with the station's RRN, whose view model reads the station (GetRadioStation) and
 * starts it in the media player as a one-track radio stream; once started, the activity hands back to the app, and a
 * play plays the station's stream from the stand-in's https server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class MusicRadioStationTest {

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
    fun processWideContainers() {
        PlayerContainers.drop()
    }

    @Test
    fun aRadioTeaserStartsTheStationInThePlayer() {
        val app = RuntimeEnvironment.getApplication() as RtlApplication
        PlayerContainers.on(app)
        val activity = openMain()
        val tabs = activity.requireViewById<TabLayout>(de.elletec.plus.R.id.tlDiscover)
        waitUntil { tabs.tabCount == 5 }
        tabs.getTabAt(1)!!.select()
        var fragment: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { fragment = it } != null }
        val viewModel = fragment!!.viewModel()
        var radioRow: TeaserRowMusic? = null
        waitUntil {
            radioRow = (viewModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.firstOrNull { it.id == "music-radio" }
            radioRow != null
        }
        val station = radioRow!!.widgets.single() as TeaserWidgetMusicStandard
        assertEquals(MediaType.RADIO_STATION, station.mediaType)
        assertEquals(MusicPage.RowLayout.STANDARD, radioRow!!.layout)

        // the row's tap (MusicDiscoverFragment's onItemClick) opens the radio player with the station's RRN
        viewModel.onTeaserItemClicked(station)
        var radio: Intent? = null
        waitUntil {
            shadowOf(activity).nextStartedActivity
                ?.takeIf { it.component?.className == MusicVideoPlayerActivity::class.java.name }?.also { radio = it } != null
        }
        assertEquals("rrn:music:radio:station:morgenwelle", radio!!.getStringExtra("RADIO_STATION_ID"))

        val screen = Robolectric.buildActivity(MusicVideoPlayerActivity::class.java, radio).setup().get()
        // the activity hands back to the app once the station is started
        waitUntil { screen.isFinishing }
        // the media player holds the station as a one-track radio playlist (MusicVideoPlayerViewModel -> StartMusicRadioUseCase)
        val mediaPlayer = screen.field("viewModel\$delegate").let { (it as Lazy<*>).value!! }
            .field("startMusicRadioUseCase").field("startPlayableUseCase").field("mediaPlayer") as MediaPlayer
        val config = AtomicReference<MediaPlayer.PlaybackConfig?>()
        val read = CoroutineScope(Dispatchers.IO).launch { config.set(mediaPlayer.getPlaybackConfig().filterNotNull().first()) }
        waitUntil { config.get() != null }
        read.cancel()
        val track = (config.get()!!.mediaPlayerPlayable as MediaPlayerPlayable.CbcAudio).playlist.single()
        assertEquals("rrn:music:radio:station:morgenwelle", track.id)
        assertEquals(CbcStreamType.RADIO, track.cbcStreamType)
        assertEquals("Sonnenaufgang", track.title)

        // the station's stream plays from the stand-in's https server (RadioStation.toCbcTrack asks for it over https);
        // the start's play came before the audio service was bound, so the user's play starts it
        val service = audioServiceConnects()
        var exo: ForwardingPlayer? = null
        waitUntil(what = "the audio service's player") {
            exo = ((service.field("playerController\$delegate") as Lazy<*>).value as PlayerController).playerOrNull
            exo != null
        }
        val playing = AtomicBoolean()
        exo!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) playing.set(true) }
        })
        mediaPlayer.play()
        waitUntil(30_000, "the station playing") { playing.get() }
        assertEquals("${backend!!.secureUrl}/media/clear.wav", exo!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    private fun MusicDiscoverFragment.viewModel(): MusicDiscoverViewModel {
        val field = MusicDiscoverFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(this) as Lazy<*>).value as MusicDiscoverViewModel
    }
}
