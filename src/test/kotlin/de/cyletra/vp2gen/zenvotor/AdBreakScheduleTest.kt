/*
 * Starts a ZenvotorAdsLoader on a real ExoPlayer under Robolectric and inspects the
 * AdPlaybackState it publishes for a video's advertising slots. startLoader wires a VideoConfig
 * into a MediaItem tag, wraps it in an AdsMediaSource and calls start with a Published listener
 * that keeps the last state. Koin containers are set up before each test and dropped after it, and
 * loaders fetch their collaborators from PlayerCoreKoinContext. The last test checks only
 * PlayerMediaItemFactory, with no loader.
 */
package de.cyletra.vp2gen.zenvotor

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import de.cyletra.player.ui.PlayerUiApp
import de.cyletra.vp2gen.PlayerApplication
import de.cyletra.vp2gen.PlayerContainers
import de.cyletra.vp2gen.config.RemoteConfig
import de.cyletra.vp2gen.config.model.LiveStreamRemoteConfig
import de.cyletra.vp2gen.config.model.ManifestType
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.SelectedManifest
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.ContentMediaTag
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.model.advertising.Advertising
import de.cyletra.vp2gen.model.advertising.AdvertisingSlot
import de.cyletra.vp2gen.model.advertising.Bumper
import de.cyletra.vp2gen.model.meta.Meta
import de.cyletra.vp2gen.model.meta.ModuleConfigStore
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.Manifest
import de.cyletra.vp2gen.model.source.Source
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad breaks the ads loader hands ExoPlayer for a video: one group per linear slot in offset order, and the
 * groups that must not play again (already played for this video, or empty) marked as played.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AdBreakScheduleTest.HostApp::class)
class AdBreakScheduleTest {

    class HostApp : Application(), PlayerApplication {
        /**
         * No access token is ever supplied.
         */
        override suspend fun onPlayerAccessTokenRequested(): String? = null
    }

    /**
     * Runs before each test, so PlayerCoreKoinContext.koin has containers to resolve from in every
     * test.
     */
    @Before
    fun containers() = PlayerContainers.on(RuntimeEnvironment.getApplication())

    /**
     * Undoes the containers() set-up after each test.
     */
    @After
    fun processWideContainers() = PlayerContainers.drop()

    /**
     * Builds an unskippable slot; adCall null means the slot has no ad call, and the first test
     * shows such a slot's group counts as played unless it has bumpers.
     */
    private fun slot(offset: Long, type: AdType, adCall: String? = "http://127.0.0.1/ad", bumpers: List<Bumper> = emptyList()) =
        AdvertisingSlot(adCall = adCall, offset = offset, skippable = 0, bumpers = bumpers, adType = type)

    /**
     * Reads the state right after start returns, with no looper idling, so the `!!` needs start to
     * publish a state before returning.
     */
    private fun scheduleFor(id: String, vararg slots: AdvertisingSlot): AdPlaybackState =
        Published().also { startLoader(id, slots.toList(), it) }.state!!

    /** A loader started on a video with [slots], publishing to [events]. */
    private fun startLoader(id: String, slots: List<AdvertisingSlot>, events: AdsLoader.EventListener): ZenvotorAdsLoader {
        // Koin must already hold the containers from containers(), or these get() calls cannot
        // resolve.
        val context = RuntimeEnvironment.getApplication()
        val koin = PlayerCoreKoinContext.koin
        val player = CBCForwardingPlayer(ExoPlayer.Builder(context).build(), koin.get(), MainScope())
        // The loader gets the same player that the test later has no further use for; it is built
        // only so the loader can be constructed.
        val loader = ZenvotorAdsLoader(koin.get(), MainScope(), player = player, playerPreferences = koin.get())
        // The slots reach the loader only through this VideoConfig, carried in the media item's
        // tag.
        val video = VideoConfig(meta = Meta(id = id), advertising = Advertising(slots), moduleConfigStore = ModuleConfigStore())
        val item = MediaItem.Builder().setUri("http://127.0.0.1/$id.mp4")
            .setTag(ContentMediaTag(PlayerPlayListItem(video, null, null), PlayerConfig(), RemoteConfig())).build()
        val content = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(item)
        val adTag = DataSpec(Uri.parse("http://127.0.0.1/ads"))
        val views = AdViewProvider { null }
        // The video id doubles as the ads id, and the same id is passed again to start.
        val source = AdsMediaSource(content, adTag, id, DefaultMediaSourceFactory(context), loader, views)
        // start is called directly, so no player preparation or playback is needed to get a
        // schedule.
        loader.start(source, adTag, id, views, events)
        return loader
    }

    /**
     * Keeps only the most recent state; earlier publications are overwritten.
     */
    private class Published : AdsLoader.EventListener {
        var state: AdPlaybackState? = null
        override fun onAdPlaybackState(adPlaybackState: AdPlaybackState) { state = adPlaybackState }
    }

    @Test
    fun linearSlotsBecomeGroupsInOffsetOrder_playedAndEmptySlotsDoNotPlayAgain() {
        PlayerUiApp.start(RuntimeEnvironment.getApplication())
        // The played-roll store the loader reads from, resolved from the same Koin container.
        val rolls = ZenvotorPlayedRollsRepository(PlayerCoreKoinContext.koin.get())
        // Index 1 counts linear groups in offset order, so it is the 300 s break (0 s is index 0);
        // the non-linear slot at 120 s takes no index.
        runBlocking { rolls.setAdSlotAsPlayed("episode-1", 1) }

        // Slots are given out of order to show the loader sorts them.
        val schedule = scheduleFor(
            "episode-1",
            slot(600, AdType.MIDROLL),
            slot(0, AdType.PREROLL),
            slot(120, AdType.NON_LINEAR),
            slot(300, AdType.MIDROLL),
            slot(900, AdType.MIDROLL, adCall = null),
            slot(1200, AdType.MIDROLL, adCall = null, bumpers = listOf(Bumper("http://127.0.0.1/bumper", forcePlay = true))),
        )

        // Offsets are seconds turned into microseconds (300 × 1,000,000 = 300,000,000); the
        // non-linear slot is dropped, so six slots make five groups.
        assertEquals(listOf(0L, 300_000_000L, 600_000_000L, 900_000_000L, 1_200_000_000L), (0 until schedule.adGroupCount).map { schedule.getAdGroup(it).timeUs })
        // the second break (300 s) was played before for this video; the one at 900 s has nothing to play
        assertEquals(listOf(false, true, false, true, false), (0 until schedule.adGroupCount).map { schedule.getAdGroup(it).hasPlayedAd() })

        // breaks played for another video count for that one only
        val other = scheduleFor("episode-2", slot(0, AdType.PREROLL), slot(300, AdType.MIDROLL))
        // Episode-2's break at index 1 is not played, so the played mark recorded at 228 is kept
        // per video id.
        assertEquals(listOf(false, false), (0 until other.adGroupCount).map { other.getAdGroup(it).hasPlayedAd() })
    }

    /** When the ad client cannot start, every break is skipped, not only the current one. */
    @Test
    fun anInitializeErrorSkipsEveryBreak() {
        val events = Published()
        // Three linear breaks, so the test can show all of them are skipped, not just the first.
        val loader = startLoader("episode-3", listOf(slot(0, AdType.PREROLL), slot(300, AdType.MIDROLL), slot(600, AdType.MIDROLL)), events)

        // ZenvotorControllerListener is an inner class, so this listener belongs to this loader
        // and publishes to events.
        loader.ZenvotorControllerListener(events).onInitializeError("no ad client")
        // Runs the tasks waiting on the main looper, so a state published from there reaches
        // events before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // a skipped break has no ads left (count 0); an unset one (C.LENGTH_UNSET) would still be loaded and played
        val schedule = events.state!!
        assertEquals(listOf(0, 0, 0), (0 until schedule.adGroupCount).map { schedule.getAdGroup(it).count })
    }

    /** The player's one media item factory does not build the item after a DASH episode (e.g. its ads' video) as DASH or live. */
    @Test
    fun anItemBuiltAfterADashEpisodeIsNotDash() {
        // One factory builds both items; the test shows that nothing from the first build reaches
        // the second.
        val factory = PlayerMediaItemFactory()
        // A live target offset is configured, so live settings that leaked from the first item
        // into the second would show in next.liveConfiguration.
        val remote = RemoteConfig(livestream = LiveStreamRemoteConfig(targetOffsetMs = 10_000))
        fun item(type: ManifestType, url: String): MediaItem {
            val manifest = Manifest(type, listOf(Source(url)))
            val video = VideoConfig(meta = Meta(id = url), manifests = listOf(manifest), moduleConfigStore = ModuleConfigStore())
            // An anonymous SelectedManifest picks the one manifest just built.
            return factory.buildContentMediaItem(PlayerPlayListItem(video, null, object : SelectedManifest(manifest) {}), PlayerConfig(), remote)
        }

        // The result is ignored; this build runs only for whatever it leaves in the factory.
        item(ManifestType.DashHd, "http://127.0.0.1/episode-1.mpd")
        val next = item(ManifestType.Progressive, "http://127.0.0.1/episode-2.mp4")

        // No MIME type is set, so ExoPlayer's media source factory falls back to inferring the
        // format from the URI.
        assertEquals(null, next.localConfiguration!!.mimeType)
        assertEquals(MediaItem.LiveConfiguration.UNSET, next.liveConfiguration)
    }

    /**
     * A group with no ad states gives false, so a true here means at least one entry of states is
     * PLAYED.
     */
    private fun AdPlaybackState.AdGroup.hasPlayedAd() = states.any { it == AdPlaybackState.AD_STATE_PLAYED }
}
