package de.elletec.plus.ui.mobile.music.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.start.DeviceAudioTrack
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.clickableAncestor
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.shownDiscoverPage
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audioplayer.fragment.AudioPlayerCoordinatorFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import de.elletec.plus.ui.common.music.discover.MusicDiscoverViewModel
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.mobile.music.albumdetails.MusicAlbumDetailsFragment
import de.elletec.plus.ui.mobile.music.discover.MusicDiscoverFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job F8 from the program's start against the stand-in backend: a music subscriber's tap on a track of the album page
 * starts the album from that track in the media player, whose music engine takes it; the mini player shows the track
 * and, a track following, its skip-forward, whose tap plays the next (the last, where it is off); the mini player's tap
 * opens the audio player with MusicPlayerFragment, where the track plays: a pause holds its elapsed time, a play moves
 * it on; past 5 s its skip-backward restarts the track, within a track's first seconds it plays the previous one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class, shadows = [DeviceAudioTrack::class])
class MusicPlayerTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // A music subscriber: the guest's token carries the music permissions a subscription grants (the shipped
            // data's guest may only view music, so the album's tap would ask for the upsell).
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val guest = ((data["rest"] as Map<String, Any?>)["auth"] as Map<String, Any?>)["guestClaims"] as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val music = (guest["permissions"] as Map<String, Any?>)["music"] as MutableMap<String, Any?>
                music["accessMusicContent"] = true
                music["accessMusicContentOtherProfiles"] = true
                music["deezerMaxParallelStreams"] = 1L
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aTrackTapOnTheAlbumStartsTheAlbumFromThatTrackInTheMusicEngine() {
        val activity = openMain()
        val tabs = { activity.requireViewById<TabLayout>(R.id.tlDiscover) }
        waitUntil { tabs().tabCount == 5 }
        tabs().getTabAt(1)!!.select()
        var discover: MusicDiscoverFragment? = null
        waitUntil { (activity.shownDiscoverPage() as? MusicDiscoverFragment)?.also { discover = it } != null }
        val discoverModel = (discover!!.field("viewModel\$delegate") as Lazy<*>).value as MusicDiscoverViewModel
        waitUntil { (discoverModel.uiState.value as? MusicDiscoverUiState.Authorized.Content)?.data?.any { it.id == "music-new-albums" } == true }
        val newAlbums = (discoverModel.uiState.value as MusicDiscoverUiState.Authorized.Content).data.first { it.id == "music-new-albums" }
        discoverModel.onTeaserItemClicked(newAlbums.widgets.first() as TeaserWidgetMusicStandard)
        waitUntil { activity.navController().currentDestination?.id == R.id.musicAlbumDetailsFragment }
        val album = activity.shown() as MusicAlbumDetailsFragment
        waitUntil {
            album.requireView().layOut()
            album.requireView().findText("Weites Land")?.clickableAncestor() != null
        }

        // the track row's tap
        album.requireView().findText("Weites Land")!!.clickableAncestor()!!.performClick()
        val mediaPlayer = ((album.field("viewModel\$delegate") as Lazy<*>).value!!).superField("startPlayableUseCase").field("mediaPlayer") as MediaPlayer
        val config = AtomicReference<MediaPlayer.PlaybackConfig?>()
        val read = CoroutineScope(Dispatchers.IO).launch { config.set(mediaPlayer.getPlaybackConfig().filterNotNull().first()) }
        waitUntil { config.get() != null }
        read.cancel()
        val started = config.get()!!
        val queue = (started.mediaPlayerPlayable as MediaPlayerPlayable.Deezer).queue
        // the album from the tapped track: its tracks in order, the tapped one first to play, the rest next
        assertEquals(listOf("3135553", "3135554", "3135555"), queue.map { it.id })
        assertEquals(1, started.initialIndex)
        assertTrue(started.startPlayback && !started.shuffleMode && !started.headless)
        // the music engine takes the album
        val engine = AtomicReference<PlayerEngine?>()
        val watch = CoroutineScope(Dispatchers.IO).launch { engine.set(mediaPlayer.getCurrentPlayable().first { it == PlayerEngine.DEEZER }) }
        waitUntil { engine.get() != null }
        watch.cancel()

        // the mini player shows the tapped track and, a track following it, its skip-forward, whose tap plays the next
        // track, the album's last, where skip-forward is off; the mini player's tap opens the audio player, whose
        // coordinator shows the music player with the track's title and where it plays from
        val mini = activity.requireViewById<View>(R.id.viewMiniAudioPlayer)
        waitUntil { mini.findText("Weites Land") != null }
        val skipForward = mini.requireViewById<View>(R.id.ivSkipForward)
        waitUntil(what = "the mini player's skip-forward on") { skipForward.isShown && skipForward.isEnabled }
        skipForward.performClick()
        waitUntil(what = "the next track in the mini player") { mini.findText("Nordlicht") != null }
        waitUntil(what = "the mini player's skip-forward off on the last track") { !skipForward.isEnabled }
        mini.findText("Nordlicht")!!.clickableAncestor()!!.performClick()
        var player: MusicPlayerFragment? = null
        waitUntil {
            val coordinator = activity.navHost().childFragmentManager.fragments.filterIsInstance<AudioPlayerCoordinatorFragment>().firstOrNull()
            player = coordinator?.childFragmentManager?.fragments?.filterIsInstance<MusicPlayerFragment>()?.firstOrNull()?.takeIf { it.isResumed }
            player?.requireView()?.findText("Nordlicht") != null
        }
        waitUntil { player!!.requireView().requireViewById<Toolbar>(R.id.tbAudioPlayer).title?.toString() == "Playing from album" }

        // the track plays (its elapsed time passes 0:00); the music player's pause holds the time, its play moves it on
        val elapsed = { player!!.requireView().requireViewById<TextView>(R.id.tvCurrentProgress).text.toString() }
        val playPause = player!!.requireView().requireViewById<ImageView>(R.id.ivPlayPause)
        waitUntil({ elapsed() }, 60_000, "the elapsed time passing 0:00") { elapsed() != "0:00" }
        playPause.performClick()
        waitUntil(what = "the play button after the pause") { shadowOf(playPause.drawable).createdFromResId == R.drawable.ic_play }
        var until = System.currentTimeMillis() + 1_000 // a progress report already on its way
        waitUntil { System.currentTimeMillis() > until }
        val held = elapsed()
        until = System.currentTimeMillis() + 3_000
        waitUntil { System.currentTimeMillis() > until }
        assertEquals(held, elapsed())
        playPause.performClick()
        waitUntil({ elapsed() }, 30_000, "the elapsed time moving on from $held") { elapsed().seconds() > held.seconds() }

        // past the first 5 s the music player's skip-backward restarts the track; within a track's first seconds it
        // plays the previous one: from the last track the middle, from the middle the first
        val title = { player!!.requireView().requireViewById<TextView>(R.id.tvAudioTitle).text.toString() }
        val skipBackward = player!!.requireView().requireViewById<View>(R.id.ivSkipBackward)
        waitUntil({ elapsed() }, 30_000, "the elapsed time passing 0:05") { elapsed().seconds() > 5 }
        skipBackward.performClick()
        waitUntil({ elapsed() }, 30_000, "the elapsed time back near 0:00") { elapsed().seconds() < 3 }
        assertEquals("Nordlicht", title())
        skipBackward.performClick()
        waitUntil({ title() }, what = "the middle track in the music player") { title() == "Weites Land" }
        skipBackward.performClick()
        waitUntil({ title() }, what = "the first track in the music player") { title() == "Am Ufer" }
    }

    private fun String.seconds() = split(':').fold(0) { total, part -> total * 60 + part.toInt() }

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    private fun Any.superField(name: String): Any = javaClass.superclass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
}
