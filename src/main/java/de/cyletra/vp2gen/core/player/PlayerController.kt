/*
 * Builds, hands out and releases the app's single ExoPlayer, which is wrapped in a
 * CBCForwardingPlayer, and links that player to a MediaSession for notifications and media
 * buttons. provideExoPlayer and release both run under one mutex, so checking, replacing and
 * clearing the shared exoPlayer and isPlayerReleased state cannot interleave. initMediaSession
 * replaces any earlier session and attaches whichever player exists at that moment. Later players
 * are attached only through bindPlayerToMediaSession. Releasing the current player also tears down
 * the session and, unless told otherwise, stops PlayerAudioService. The nested ExoPlayerBuilder
 * turns config values, injected renderers and a release timeout into the ExoPlayer instance.
 */
package de.cyletra.vp2gen.core.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.annotation.DrawableRes
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelector
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.audio.PlayerAudioService
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.usecase.PlayerReleaseTimeoutUseCase
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.zenvotor.ZenvotorAdsLoaderProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Concrete implementation of [PlayerProvider].
 *
 * Manages the lifecycle of an [CBCForwardingPlayer] (and its wrapped ExoPlayer),
 * handles media source factory setup, DRM session management, ad insertion components,
 * and the MediaSession connector for background playback/notifications.
 */
class PlayerController(
    private val context: Context,
    private val playerConfigProvider: PlayerConfigProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val eventManager: PluginEventManager,
    private val cbcClock: CbcClock,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val coroutineScope: CoroutineScope,
    private val playerPreferences: PlayerPreferences,
    private val sessionManagerProvider: DrmSessionManagerProvider,
    private val playerMediaSourceFactoryProvider: PlayerMediaSourceFactoryController,
    private val dashManifestParserFactory: CBCDashManifestParser.Factory,
    private val exoPlayerBuilder: ExoPlayerBuilder = ExoPlayerBuilder(),
    private val trackSelectorFactory: TrackSelectorFactory = PlayerTrackSelectorFactory(),
    private val remoteConfigProvider: PlayerRemoteConfigController,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerProvider {
    /**
     * Kotlin's Mutex is not reentrant. provideExoPlayer therefore calls internalRelease directly
     * instead of release, which would wait forever on the lock it already holds.
     */
    private val mutex = Mutex()
    /**
     * The current player. It is null before the first provideExoPlayer call and after
     * internalRelease finishes for it.
     */
    private var exoPlayer: CBCForwardingPlayer? = null
    /**
     * Tag passed to every MediaSessionCompat created in initMediaSession.
     */
    private val mediaSessionTag = "ExoPlayerTVNOW"
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * The button handler reads this field, not its own parameter. Once releaseMediaSession clears
     * it, `null == false` is false, so a handler left on an old connector stops blocking events.
     */
    private var isMediaSessionControlAllowedCallback: (() -> Boolean)? = null

    /**
     * Set to true just before the current player is released and back to false when a new one is
     * built. If release throws, the player stays in exoPlayer with this flag true, and
     * provideReleased decides whether it is reused.
     */
    internal var isPlayerReleased = false
        private set

    /**
     * Set by initMediaSession and cleared by releaseMediaSession.
     */
    override var mediaSession: MediaSessionCompat? = null

    /**
     * Initializes a [MediaSessionCompat] and starts the media session connection.
     * It is used for background playback and notifications.
     * VPSDK will manage release and retrieval of [MediaSessionCompat].
     * If you use a custom way to call to play, pause and seekTo, you need to call
     * [PlayerController.bindPlayerToMediaSession] to also take care of that action on the MediaSession.
     */
    fun initMediaSession(
        notificationConfig: PlayerPlaybackStateNotificationConfig? = null,
        isMediaControlsAllowed: () -> Boolean,
    ): MediaSessionCompat {
        // The new session is created before the old one is released, and it is assigned only
        // afterwards, because releaseMediaSession nulls mediaSession, the connector and the
        // callback.
        val mediaSessionCompat = MediaSessionCompat(context, mediaSessionTag)
        releaseMediaSession()
        mediaSession = mediaSessionCompat
        mediaSession?.isActive = true
        val sessionConnector = MediaSessionConnector(mediaSessionCompat)

        configureNotificationAppearance(sessionConnector, notificationConfig, mediaSessionCompat)
        // provideExoPlayer never touches the connector. A player created after this call reaches
        // the session only through bindPlayerToMediaSession.
        exoPlayer?.let { player ->
            sessionConnector.setPlayer(player)
        }
        handleMediaSessionButtonEvents(sessionConnector, isMediaControlsAllowed)

        // Stored last, so a later initMediaSession or internalRelease can detach this connector
        // from its player.
        mediaSessionConnector = sessionConnector

        return mediaSessionCompat
    }

    private fun configureNotificationAppearance(
        mediaSessionConnector: MediaSessionConnector,
        notificationConfig: PlayerPlaybackStateNotificationConfig?,
        mediaSessionCompat: MediaSessionCompat,
    ) {
        // With no config, neither a queue navigator nor custom actions are set, and the connector
        // keeps its default actions.
        notificationConfig?.let {
            configureNextPreviousButtons(mediaSessionConnector, notificationConfig, mediaSessionCompat)
            configureFastForwardRewindButtons(mediaSessionConnector, notificationConfig)
        }
    }

    private fun configureNextPreviousButtons(
        mediaSessionConnector: MediaSessionConnector,
        notificationConfig: PlayerPlaybackStateNotificationConfig,
        mediaSessionCompat: MediaSessionCompat,
    ) {
        if (notificationConfig.hasNextAndPreviousActions) {
            // TimelineQueueNavigator drives skip to next and previous from the player's timeline
            // windows. Every item gets a blank description, so the queue supplies no title or
            // artwork.
            val queueNavigator =
                object : TimelineQueueNavigator(mediaSessionCompat) {
                    override fun getMediaDescription(
                        player: Player,
                        windowIndex: Int,
                    ): MediaDescriptionCompat {
                        // Items carry an empty description
                        return MediaDescriptionCompat.Builder().build()
                    }
                }
            mediaSessionConnector.setQueueNavigator(queueNavigator)
        }
    }

    private fun configureFastForwardRewindButtons(
        mediaSessionConnector: MediaSessionConnector,
        notificationConfig: PlayerPlaybackStateNotificationConfig,
    ) {
        // A button is built only when both its flag and its icon id are present. For example,
        // hasRewindAction true with a null icon id gives no rewind button.
        val rewindAction: MediaSessionConnector.CustomActionProvider? =
            if (notificationConfig.hasRewindAction && notificationConfig.notificationRewindActionIconId != null) {
                createCustomActionProvider(
                    ACTION_REWIND,
                    context.resources.getString(R.string.notificationButtonRewind),
                    notificationConfig.notificationRewindActionIconId!!,
                ) { player ->
                    player.seekBack()
                }
            } else {
                null
            }

        val fastForwardAction: MediaSessionConnector.CustomActionProvider? =
            if (notificationConfig.hasFastForwardAction && notificationConfig.notificationFastForwardIconId != null) {
                createCustomActionProvider(
                    ACTION_FASTFORWARD,
                    context.resources.getString(R.string.notificationButtonFastForward),
                    notificationConfig.notificationFastForwardIconId!!,
                ) { player ->
                    player.seekForward()
                }
            } else {
                null
            }
        // When both actions are null, setCustomActionProviders is never called on this freshly
        // created connector.
        val customActionProviders = listOfNotNull(rewindAction, fastForwardAction).toTypedArray()
        if (customActionProviders.isNotEmpty()) {
            mediaSessionConnector.setCustomActionProviders(*customActionProviders)
        }
    }

    private fun createCustomActionProvider(
        @Suppress("SameParameterValue") actionName: String,
        displayName: String,
        @DrawableRes iconId: Int,
        @Suppress("SameParameterValue") action: (Player) -> Unit,
    ): MediaSessionConnector.CustomActionProvider =
        object : MediaSessionConnector.CustomActionProvider {
            // actionName identifies this action when onCustomAction later receives the press.
            override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(actionName, displayName, iconId).build()

            override fun onCustomAction(
                player: Player,
                action2: String,
                extras: Bundle?,
            ) {
                // The press runs on the main dispatcher because ExoPlayer must be accessed from
                // its application thread. The seek distance comes from the increments passed to
                // ExoPlayerBuilder.
                if (action2 == actionName) {
                    coroutineScope.launch(Dispatchers.Main) { action(player) }
                }
            }
        }

    private fun handleMediaSessionButtonEvents(
        mediaSessionConnector: MediaSessionConnector,
        isMediaControlsAllowed: () -> Boolean,
    ) {
        isMediaSessionControlAllowedCallback = isMediaControlsAllowed
        // Returning true marks the event as consumed, so the connector does not apply it to the
        // player. Returning false lets the connector handle it normally.
        mediaSessionConnector.setMediaButtonEventHandler { _, mediaButtonEvent ->
            if (isMediaSessionControlAllowedCallback?.invoke() == false) {
                return@setMediaButtonEventHandler true // Media session button events disabled
            }

            // API 33 added the typed getParcelableExtra overload. Older versions need the
            // deprecated untyped one.
            val keyEvent: KeyEvent? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                }

            // Only the key-up of PLAY is looked at. For a livestream config, a seek to 0 is
            // launched alongside the connector's own play handling, because the handler still
            // returns false.
            if (keyEvent != null && KeyEvent.ACTION_UP == keyEvent.action) {
                if (keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    coroutineScope.launch {
                        val videoConfig = videoConfigProvider.getVideoConfig()
                        if (videoConfig?.isLivestream() == true) {
                            PlayerApi.controls.seekTo(0L)
                        }
                    }
                }
            }

            // Set to false if the event has not been consumed
            false
        }
    }

    /**
     * Bind a [ForwardingPlayer] to the Mediasession callback.
     */
    fun bindPlayerToMediaSession(forwardingPlayer: ForwardingPlayer?) {
        // Passing null detaches the current player. When initMediaSession has not run, the call
        // does nothing.
        this.mediaSessionConnector?.setPlayer(forwardingPlayer)
    }

    /**
     * The session is deactivated and released first. The connector is then detached so it stops
     * mirroring the player's state, and the button callback is dropped.
     */
    private fun releaseMediaSession() {
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        isMediaSessionControlAllowedCallback = null
    }

    override fun hasPlayer(): Boolean {
        // This is true even for a player whose release threw, because exoPlayer is cleared only
        // after release completes.
        return exoPlayer != null
    }

    override val playerOrNull: ForwardingPlayer?
        get() = exoPlayer

    /**
     * Walkthrough: with forceNewInstance true, the current player is released and a new one is
     * always built. With it false, the existing player is returned when it is unreleased or
     * provideReleased is true. For example, a lingering player with isPlayerReleased true and
     * provideReleased false leads to a new build.
     */
    override suspend fun provideExoPlayer(
        provideReleased: Boolean,
        forceNewInstance: Boolean,
        keepAudioServiceAlive: Boolean,
    ): CBCForwardingPlayer {
        return mutex.withLock {
            if (forceNewInstance) {
                try {
                    // keepAudioServiceAlive lets the audio service survive a forced swap. An
                    // ExoTimeoutException escaping release is reported and building continues; the
                    // old reference is overwritten at the assignment below.
                    exoPlayer?.let { internalRelease(it, keepAudioServiceAlive = keepAudioServiceAlive) }
                } catch (e: ExoTimeoutException) {
                    errorReportingProvider.report(e)
                }
            }

            val currentExoPlayer = exoPlayer
            if (currentExoPlayer != null && (provideReleased || !isPlayerReleased) && !forceNewInstance) {
                return currentExoPlayer
            }

            // Player, remote and video config are read fresh on every build, so config changes
            // apply only to newly built players.
            val playerConfig = playerConfigProvider.getPlayerConfig()
            val fallbackConfig = remoteConfigProvider.getRemoteConfig().decoderFallbackConfig
            val isAudio = videoConfigProvider.getVideoConfig()?.isAudio() == true

            // Each player gets its own media source factory, which keeps the ad insertion
            // components below tied to that player.
            val playerMediaSourceFactory =
                PlayerMediaSourceFactory(
                    sessionManagerProvider = sessionManagerProvider,
                    playerMediaSourceFactoryProvider = playerMediaSourceFactoryProvider,
                    dashManifestParserFactory = dashManifestParserFactory,
                    errorReportingProvider = errorReportingProvider,
                )

            // Passing a null increment clears any value this shared builder kept from an earlier
            // build, so the library default applies.
            val player =
                exoPlayerBuilder
                    .withSeekBackIncrementMs(playerConfig.seekBackIncrementMs)
                    .withSeekForwardIncrementMs(playerConfig.seekForwardIncrementMs)
                    .build(
                        context = context,
                        mediaSourceFactory = playerMediaSourceFactory,
                        trackSelector = trackSelectorFactory.create(context),
                        cbcClock = cbcClock,
                        isAudio = isAudio,
                        handleAudioBecomingNoisy = playerConfig.handleAudioBecomingNoisy,
                        isDecoderFallbackEnabled = fallbackConfig.enable,
                    ).let { CBCForwardingPlayer(it, eventManager, coroutineScope) }

            // Ad components are wired before the player is published to exoPlayer. The view lambda
            // reads this.exoPlayer when it is invoked, not when it is created, so it uses whatever
            // player is current at that moment.
            initializeAndSetAdsLoader(playerMediaSourceFactory, player)

            exoPlayer = player
            isPlayerReleased = false
            player
        }
    }

    private fun initializeAndSetAdsLoader(
        playerMediaSourceFactory: PlayerMediaSourceFactory,
        exoPlayer: CBCForwardingPlayer,
    ) {
        playerMediaSourceFactory.setLocalAdInsertionComponents(
            adsLoaderProvider =
                ZenvotorAdsLoaderProvider(
                    coroutineScope = coroutineScope,
                    errorReportingProvider = errorReportingProvider,
                    playerPreferences = playerPreferences,
                    player = exoPlayer,
                ),
            adViewProvider = {
                this.exoPlayer
                    ?.cbcVideoPlayer
                    ?.exoPlayerView
                    ?.adViewGroup
            },
        )
    }

    /**
     * Returns true only when the given player was the current one. Any other player is still
     * released.
     */
    internal suspend fun release(exoPlayer: ForwardingPlayer): Boolean {
        return mutex.withLock {
            internalRelease(exoPlayer)
        }
    }

    private suspend fun internalRelease(
        exoPlayer: ForwardingPlayer,
        keepAudioServiceAlive: Boolean = false,
    ): Boolean {
        // Only the current player touches controller state. A stale player is released on the main
        // dispatcher and everything else is left as it is.
        return if (this.exoPlayer == exoPlayer) {
            // The flag is set before the main-thread work, so it stays true even if release
            // throws.
            isPlayerReleased = true

            withContext(mainDispatcher) {
                releaseMediaSession()
                exoPlayer.release()

                // The default of false means the public release path always stops the audio
                // service.
                if (!keepAudioServiceAlive) {
                    context.stopService(Intent(context, PlayerAudioService::class.java))
                }
            }
            // This is reached only if the main-thread block completes without throwing.
            this.exoPlayer = null
            true
        } else {
            withContext(mainDispatcher) { exoPlayer.release() }
            false
        }
    }

    /**
     * Builder for creating ExoPlayer instances with configurable parameters.
     */
    class ExoPlayerBuilder : PlayerCoreContextAwareKoinComponent {
        /**
         * A null value means the ExoPlayer default seek increment is used.
         */
        private var seekBackIncrementMs: Long? = null
        private var seekForwardIncrementMs: Long? = null
        /**
         * The injected renderers factory is mutated on every build, so each call sets the fallback
         * and extension mode again.
         */
        private val rendererFactory: PlayerRenderersFactory by inject()
        private val releaseTimeoutUseCase: PlayerReleaseTimeoutUseCase by inject()

        fun withSeekBackIncrementMs(seekBackIncrementMs: Long?) = apply { this.seekBackIncrementMs = seekBackIncrementMs }

        fun withSeekForwardIncrementMs(seekForwardIncrementMs: Long?) = apply { this.seekForwardIncrementMs = seekForwardIncrementMs }

        @SuppressLint("VisibleForTests")
        @Suppress("LongParameterList")
        internal suspend fun build(
            context: Context,
            mediaSourceFactory: MediaSource.Factory,
            trackSelector: TrackSelector,
            cbcClock: CbcClock,
            isAudio: Boolean = false,
            handleAudioBecomingNoisy: Boolean = false,
            isDecoderFallbackEnabled: Boolean = false,
        ): ExoPlayer {
            // Audio-only content is tagged as music and everything else as movie. Passing true to
            // setAudioAttributes below makes the player manage audio focus.
            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(if (isAudio) C.AUDIO_CONTENT_TYPE_MUSIC else C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()

            // Fetched on every build through the suspending use case and applied with
            // setReleaseTimeoutMs.
            val releaseTimeoutMs = releaseTimeoutUseCase.getReleaseTimeoutMs()
            Timber.d("Enabling decoderFallback: $isDecoderFallbackEnabled")
            return ExoPlayer.Builder(
                context,
                rendererFactory.setEnableDecoderFallback(isDecoderFallbackEnabled).setExtensionRendererMode(
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON,
                ),
            ).apply {
                // Only increments that are set override the ExoPlayer defaults.
                this@ExoPlayerBuilder.seekForwardIncrementMs?.let { setSeekForwardIncrementMs(it) }
                this@ExoPlayerBuilder.seekBackIncrementMs?.let { setSeekBackIncrementMs(it) }
            }
                .setUseLazyPreparation(false)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .setAudioAttributes(audioAttributes, true)
                .setClock(cbcClock)
                .setAnalyticsCollector(DefaultAnalyticsCollector(cbcClock))
                .setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
                .setReleaseTimeoutMs(releaseTimeoutMs)
                .build()
        }
    }

    companion object {
        /**
         * Action identifiers matched in onCustomAction to tell the rewind and fast-forward presses
         * apart.
         */
        private const val ACTION_REWIND = "de.cyletra.vp2gen.core.ACTION_REWIND"
        private const val ACTION_FASTFORWARD = "de.cyletra.vp2gen.core.ACTION_FASTFORWARD"
    }
}
