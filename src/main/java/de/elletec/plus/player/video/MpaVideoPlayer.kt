/*
 * Wraps a single PlayerVideoBuilder. The constructor configures it once with the environment,
 * session, HTTP client, playlist, heartbeat and event-reporting plugins, picture-in-picture,
 * listeners, geo-blocking and the NPAW config. Later, startVideo leaves a breadcrumb and calls
 * build with the caller's listener and context. Both plugins receive the user status from
 * getUserStatus, which reads the session flag that matches the stream type of the first playlist
 * item. The MpaNpawConfigFactory passed in is changed in place with this session during
 * construction.
 */
package de.elletec.plus.player.video

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import de.cyletra.player.heartbeat.PlayerEventReportingPlugin
import de.cyletra.player.heartbeat.PlayerHeartbeatPlugin
import de.cyletra.player.heartbeat.model.PlayerUserStatus
import de.cyletra.player.ui.PlayerVideoBuilder
import de.cyletra.player.ui.config.liveEventPay
import de.cyletra.player.ui.config.liveStreamFree
import de.cyletra.player.ui.config.vodPremium
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListener
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.npaw.MpaNpawConfigFactory
import de.elletec.plus.player.video.heartbeat.MpaEventStrategy
import de.elletec.plus.player.video.heartbeat.MpaHeartbeatStrategy
import okhttp3.OkHttpClient
import org.koin.core.component.inject

class MpaVideoPlayer(
    activity: AppCompatActivity,
    httpClient: OkHttpClient,
    environment: PlayerEnvironment,
    session: PlayerSession,
    playerConfig: PlayerConfig,
    playlist: List<VideoConfig>,
    startedWithAutoStart: Boolean = false,
    currentVideoConfig: Int,
    pictureInPictureConfig: PiPConfig?,
    contentFinishedListener: ContentFinishedListener,
    unexpectedErrorListener: UnexpectedErrorListener,
    isHeadless: Boolean,
    showErrorDialogs: Boolean = true,
    private val purpose: Purpose,
    isKidsProfile: Boolean,
    @IdRes playerViewFragmentContainerId: Int,
    enableNielsen: Boolean,
    npawConfigFactory: MpaNpawConfigFactory = MpaNpawConfigFactory(activity),
    chromecastButton: View? = null,
    hasNextTrack: Boolean,
    uiConfig: UiConfig? = null
) : PlayerUiContextAwareKoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in startVideo and not during
     * construction.
     */
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    private val videoBuilder: PlayerVideoBuilder

    /**
     * Maps the session's pay flags to a heartbeat status for each stream type. For VOD and live
     * events, true means PLUS. For live streams the flag means free, so true gives FREE. A null
     * flag, or any other stream type such as AUDIO or FAST, yields null.
     */
    private fun getUserStatus(playerSession: PlayerSession, streamType: StreamType) = when (streamType) {
        StreamType.VOD -> when (playerSession.vodPremium()) {
            true -> PlayerUserStatus.PLUS
            false -> PlayerUserStatus.FREE
            else -> null
        }
        StreamType.LIVE_STREAM -> when (playerSession.liveStreamFree()) {
            true -> PlayerUserStatus.FREE
            false -> PlayerUserStatus.PLUS
            else -> null
        }
        StreamType.LIVE_EVENT -> when (playerSession.liveEventPay()) {
            true -> PlayerUserStatus.PLUS
            false -> PlayerUserStatus.FREE
            else -> null
        }
        else -> null
    }

    /**
     * Picture-in-picture is enabled only when a PiPConfig is given. The NPAW factory's withSession
     * runs before buildConfig, so the config carries this session's content id and user type.
     */
    init {
        // The playlist must not be empty, because playlist[0] throws otherwise. The type of that
        // first item alone decides the user status for both plugins, even when currentVideoConfig
        // points to another item. Each VideoConfig is wrapped in a PlayerPlayListItem with both
        // extra arguments null.
        videoBuilder = PlayerVideoBuilder(activity).withEnvironment(environment).withSession(session)
            .withHttpClient(httpClient).withPlayerConfig(playerConfig, playlist.map { PlayerPlayListItem(it, null, null) }, current = currentVideoConfig)
            .withHeartbeat(
                PlayerHeartbeatPlugin.Config(
                    getUserStatus(session, playlist[0].type)
                ),
                MpaHeartbeatStrategy(uiConfig?.heartbeat),
                MpaEventStrategy(uiConfig?.heartbeat)
            )
            .withEventReporting(
                PlayerEventReportingPlugin.Config(
                    getUserStatus(
                        session,
                        playlist[0].type
                    ), isKidsProfile
                )
            )
            .withPipConfig(pictureInPictureConfig != null, pictureInPictureConfig)
            .withContentFinishedListener(contentFinishedListener).withUnexpectedErrorListener(unexpectedErrorListener)
            .withHeadless(isHeadless).withPlayerViewContainerId(playerViewFragmentContainerId)
            .withMediaSession(true).withNielsen(enableNielsen).withAutostart(startedWithAutoStart).withLiveTracking(true)
            .withErrorDialogs(showErrorDialogs).withNpawConfig(
                npawConfigFactory.withSession(session).buildConfig()
            )
            .withGeoBlockingVod(true)
            .withGeoBlockingLiveEvents(true)
            .withGeoBlockingLiveStream(true)
            .withChromecastButton(chromecastButton)
            .setHasNextEpisode(hasNextTrack)
    }

    /**
     * The breadcrumb naming the purpose is recorded before build, so it comes before anything the
     * build reports.
     */
    fun startVideo(listener: PlayerVideoBuilder.PlayerBuilderListener, context: Context) {
        errorReportingProvider.leaveBreadcrumb("Start video content from $purpose")
        videoBuilder.build(listener, context)
    }

}
