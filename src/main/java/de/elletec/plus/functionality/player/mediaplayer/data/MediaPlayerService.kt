/*
 * Runs playback as a started, foreground service that mirrors the injected MediaPlayer into a
 * MediaSessionCompat and an ongoing media-style notification, and relays session, media-button and
 * notification commands back to the player. In onCreate the service creates the session and
 * channel, subscribes to the delegate's session-state and notification-payload flows and to the
 * player's current playable, then goes to the foreground. State updates feed playbackStateBuilder,
 * and payloads feed metadataBuilder and buildNotification. A STOP intent sets stopRequested, which
 * onDestroy reads to decide whether to stop playback. The service also stops itself once the
 * playable drops to PlayerEngine.NONE after having been set.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import androidx.media.session.MediaButtonReceiver
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.isNotStreamable
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerAction.NEXT
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerAction.PAUSE
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerAction.PLAY
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerAction.PREVIOUS
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerAction.STOP
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.util.Objects
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Injected fields are only usable after super.onCreate(), so every member that reads them runs
 * from onCreate or later.
 */
@AndroidEntryPoint
class MediaPlayerService : Hilt_MediaPlayerService() {

    @Inject
    lateinit var delegate: MediaPlayerServiceDelegate

    @Inject
    lateinit var mediaPlayer: MediaPlayer

    @Inject
    lateinit var pendingIntentProvider: MediaPlayerActivityIntentProvider

    @Inject
    lateinit var loadBitmapUseCase: LoadBitmapUseCase

    @Inject
    lateinit var notificationPayloadUseCase: GetNotificationPayloadUseCase

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Null before onCreate and after onDestroy, so every use goes through a safe call.
     */
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Set only by the STOP action, before stopSelf, so that onDestroy leaves playback running for
     * that path.
     */
    private var stopRequested = false

    private val becomingNoisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    /**
     * Lazy, so the receiver is built on first access in onCreate, after mediaPlayer and
     * ioDispatcher are injected; building it at construction would read lateinit fields before
     * they are set.
     */
    private val becomingNoisyReceiver: AudioStreamBecomingNoisyBroadcastReceiver by lazy {
        AudioStreamBecomingNoisyBroadcastReceiver(
            mediaPlayer = mediaPlayer,
            ioDispatcher = ioDispatcher,
        )
    }

    /**
     * One builder is reused for every state update; updateMediaSessionState overwrites its actions
     * and state each time, so nothing stale survives.
     */
    private val playbackStateBuilder =
        PlaybackStateCompat.Builder().setActions(PLAYBACK_ACTIONS)
    private var metadataBuilder = MediaMetadataCompat.Builder()

    override fun onCreate() {
        super.onCreate()
        // The session must exist before the observers and the first notification, because both
        // read mediaSession and its sessionToken.
        mediaSession = createMediaSession()

        // From API 26 a notification needs an existing channel, so the channel is created before
        // startForeground can post one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2()
        }

        // observe the mediaplayer to stop this service when no data source is set for playing
        setupMediaPlayerServiceCancellationObserver()
        // observe to the notification payload to display the on going information of the playing media
        setupNotificationPayloadObserver()
        // Registered before the possible early return, so onDestroy, which unregisters
        // unconditionally, always has a matching registration on both paths.
        registerReceiver(
            becomingNoisyReceiver,
            becomingNoisyFilter,
        )

        // from Android 12 on the service only goes to the foreground while the app is in the foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !isAppInForeground(applicationContext)
        ) {
            // Returning here skips startForeground, so on this path no foreground notification is
            // ever posted.
            stopSelf()
            return
        }
        // Starts with an empty payload; textOrDefault then shows the channel name as title and
        // text until the first real payload arrives.
        startForeground(NOTIFICATION_ID, buildNotification(NotificationPayload.getEmpty()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is released here because createMediaSession leaves its release to the
        // caller.
        mediaSession?.release()
        mediaSession = null

        // Runs before the receiver is unregistered and blocks until the player reports its
        // metadata.
        stopMediaPlayerIfAudioContentIsPlayed()
        unregisterReceiver(becomingNoisyReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Media-button intents are routed to the session callback before the custom action is
        // checked.
        MediaButtonReceiver.handleIntent(mediaSession, intent)

        // A null intent, as on a system restart of the service, skips action handling.
        intent?.let(::handleIntentAction)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // No binding is offered; the service is controlled only through started intents.
        return null
    }

    private fun setupMediaPlayerServiceCancellationObserver() {
        // dropWhile skips the leading NONE values so an initially empty player does not stop the
        // service. For NONE, NONE, video, NONE, only the fourth value passes the filter and
        // triggers the stop. map turns it into Unit because the handler ignores the value.
        observe(
            mediaPlayer.getCurrentPlayable()
                .dropWhile { data -> data == PlayerEngine.NONE }
                .filter { data -> data == PlayerEngine.NONE }
                .map { },
        ) {
            // Passing true also removes the ongoing notification.
            stopForeground(true)
            stopSelf()
        }
    }

    private fun setupNotificationPayloadObserver() {
        // Every session-state emission rewrites the playback state and the active flag.
        observe(delegate.mediaSessionState) { playerState: MediaPlayerServiceDelegate.MediaSessionState ->
            updateMediaSessionState(
                progress = playerState.playerProgress,
                state = playerState.state,
                playable = playerState.playable,
            )
        }
        // debounce(200) waits 200 ms of silence: three payloads 50 ms apart produce one update,
        // built from the last of them.
        observe(delegate.notificationPayload.debounce(200)) { payload ->
            mediaSession?.let {
                metadataBuilder.apply {
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, payload.title)
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, payload.title)

                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, payload.content)
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, payload.content)

                    // The payload duration is in seconds and the session key expects milliseconds:
                    // 90 becomes 90000.
                    putLong(
                        MediaMetadataCompat.METADATA_KEY_DURATION,
                        payload.duration.seconds.inWholeMilliseconds,
                    )

                    // Artwork is written for every payload, null included. The same builder
                    // instance is reused, so a null artwork clears the bitmap an earlier payload
                    // stored.
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, payload.cover)
                    putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, payload.cover)
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ART, payload.cover)
                }
                it.setMetadata(metadataBuilder.build())
            }
            // Posting under the foreground NOTIFICATION_ID replaces the notification shown by
            // startForeground; this runs even when no session exists.
            notificationManager.notify(NOTIFICATION_ID, buildNotification(payload))
        }
    }

    private fun handleIntentAction(intent: Intent) {
        // The action string is compared with the enum names, ignoring case, so "STOP" from stop()
        // selects STOP. The intent sent by start() has no action and lands in the null branch,
        // which only logs it.
        when (MediaPlayerAction.entries.firstOrNull { it.name.equals(intent.action, ignoreCase = true) }) {
            null -> logger.log(message = "ignoring unknown action ${intent.action}")
            PAUSE -> mediaPlayer.pause()
            PLAY -> mediaPlayer.play()
            // stopRequested is set before stopSelf so that onDestroy skips
            // stopMediaPlayerIfAudioContentIsPlayed's stopPlayback.
            STOP -> {
                @Suppress("DEPRECATION")
                stopForeground(true)
                stopRequested = true
                stopSelf()
            }

            PREVIOUS -> mediaPlayer.previous()
            NEXT -> mediaPlayer.next()
        }
    }

    private fun updateMediaSessionState(
        progress: PlayerProgress,
        state: MediaPlayerState,
        playable: MediaPlayerMetaData,
    ) {
        // The player reports seconds and the session expects milliseconds: 12 becomes 12000.
        val timeProgress = progress.currentProgressInSeconds.seconds.inWholeMilliseconds
        // Ads are reported as buffering and IDLE as paused, so external controllers see only the
        // four session states.
        val playbackState = when (state) {
            MediaPlayerState.BUFFERING, MediaPlayerState.PLAYING_AD -> {
                PlaybackStateCompat.STATE_BUFFERING
            }

            MediaPlayerState.PLAYING -> {
                PlaybackStateCompat.STATE_PLAYING
            }

            MediaPlayerState.PAUSED, MediaPlayerState.IDLE -> {
                PlaybackStateCompat.STATE_PAUSED
            }

            MediaPlayerState.STOPPED, MediaPlayerState.ENDED, MediaPlayerState.UNKNOWN -> {
                PlaybackStateCompat.STATE_STOPPED
            }
        }

        // audiobooks keep the skip actions, other CBC streams get the reduced set
        val actions = when (playable) {
            is MediaPlayerMetaData.CbcPlayer -> {
                // A CBC audiobook keeps the skip actions; any other CBC stream type gets
                // PLAYBACK_ACTIONS_LIVE_AND_AUDIO, which has no skip to previous or next.
                when (playable.cbcTrack.cbcStreamType) {
                    CbcStreamType.AUDIOBOOK -> PLAYBACK_ACTIONS
                    else -> PLAYBACK_ACTIONS_LIVE_AND_AUDIO
                }
            }

            else -> PLAYBACK_ACTIONS
        }
        playbackStateBuilder.setActions(
            actions,
        )
        // The playback speed is always reported as 1.0.
        playbackStateBuilder.setState(
            playbackState,
            timeProgress,
            1.0f,
        )

        mediaSession?.setPlaybackState(playbackStateBuilder.build())

        // IDLE counts as active although its playback state is paused, so an idle session stays
        // active.
        val isActive = when (state) {
            MediaPlayerState.IDLE,
            MediaPlayerState.BUFFERING,
            MediaPlayerState.PLAYING,
            MediaPlayerState.PLAYING_AD,
            MediaPlayerState.PAUSED,
            -> true

            MediaPlayerState.STOPPED,
            MediaPlayerState.ENDED,
            MediaPlayerState.UNKNOWN,
            -> false
        }
        when {
            // Deactivation is written on every inactive update.
            !isActive -> mediaSession?.isActive = false
            // The session is activated only when it is not already active. With no session both
            // calls are skipped by the safe call.
            mediaSession?.isActive != true -> mediaSession?.isActive = true
        }
    }

    /**
     * Actions are added in the order first secondary action, then play or pause, then second
     * secondary action. Compact indices 0, 1 and 2 rely on that order; with no secondary actions
     * only play or pause is added, at index 0.
     */
    private fun buildNotification(payload: NotificationPayload): Notification {
        return NotificationCompat.Builder(this, MEDIA_PLAYER_NOTIFICATION_CHANNEL_ID)
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle().also {
                    it.setMediaSession(mediaSession?.sessionToken)
                    if (payload.secondaryActions == null) {
                        it.setShowActionsInCompactView(0)
                    } else {
                        // Show only previous button, play and next button
                        it.setShowActionsInCompactView(0, 1, 2)
                    }
                },
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_rtl_logo)
            .setContentTitle(textOrDefault(payload.title))
            .setContentText(textOrDefault(payload.content))
            .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
            .setContentIntent(pendingIntentProvider.getPendingIntent())
            .setSilent(true)
            .setLargeIcon(payload.cover)
            .apply {
                (payload.secondaryActions?.first as? MediaPlayerAction)?.let { addAction(it.toNotificationAction(this@MediaPlayerService)) }

                // The toggle shows PAUSE while playing and PLAY otherwise, so the button always
                // offers the opposite of the current state.
                addAction(
                    (if (payload.isPlaying) MediaPlayerAction.PAUSE else MediaPlayerAction.PLAY)
                        .toNotificationAction(this@MediaPlayerService),
                )

                (payload.secondaryActions?.second as? MediaPlayerAction)?.let { addAction(it.toNotificationAction(this@MediaPlayerService)) }
            }
            .build()
    }

    /**
     * Null, empty or whitespace-only text falls back to the channel name.
     */
    private fun textOrDefault(text: String?): String =
        text?.takeUnless { it.isBlank() } ?: getString(R.string.media_player_notification_channel_name)

    /**
     * Returned [MediaSessionCompat] needs to be released by caller
     */
    private fun createMediaSession(): MediaSessionCompat {
        // The session is returned with only its callback set; the caller also has to release it.
        val session = MediaSessionCompat(this@MediaPlayerService, TAG)
        // forward the media session controls to the player
        session.setCallback(object : MediaSessionCompat.Callback() {
            override fun onSkipToNext() {
                super.onSkipToNext()
                mediaPlayer.next()
            }

            override fun onSkipToPrevious() {
                super.onSkipToPrevious()
                mediaPlayer.previous()
            }

            // Only the key-up events of stop, play and pause are handled here. They return true,
            // so the default handling does not dispatch them again. Key-down events and other keys
            // fall through to super.
            override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                @Suppress("DEPRECATION")
                val keyEvent = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    ?.takeIf(Objects::nonNull)
                    ?: return super.onMediaButtonEvent(mediaButtonEvent)

                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    when (keyEvent.keyCode) {
                        // let only turns the call into an early return of true from
                        // onMediaButtonEvent.
                        KeyEvent.KEYCODE_MEDIA_STOP -> mediaPlayer.stopPlayback().let { return true }
                        KeyEvent.KEYCODE_MEDIA_PLAY -> mediaPlayer.play().let { return true }
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> mediaPlayer.pause().let { return true }
                    }
                }

                return super.onMediaButtonEvent(mediaButtonEvent)
            }

            override fun onPause() {
                super.onPause()
                mediaPlayer.pause()
            }

            override fun onPlay() {
                super.onPlay()
                mediaPlayer.play()
            }

            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                // The session passes the position in milliseconds, as the player takes it.
                mediaPlayer.seekTo(pos)
            }
        })
        return session
    }

    /**
     * Low importance keeps the channel's notifications silent, matching setSilent on each
     * notification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2() {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                MEDIA_PLAYER_NOTIFICATION_CHANNEL_ID,
                getString(R.string.media_player_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                description = getString(R.string.media_player_notification_channel_description)
            },
        )
    }

    /**
     * runBlocking blocks the calling thread until getMetaData emits once. Content other than a CBC
     * track counts as audio; a CBC track counts only when its stream type is not streamable.
     * Playback stops only for such content and only when no STOP action was received.
     */
    private fun stopMediaPlayerIfAudioContentIsPlayed() {
        runBlocking {
            val currentlyPlaying = mediaPlayer.getMetaData().first()
            val isAudioContent = when (currentlyPlaying) {
                is MediaPlayerMetaData.CbcPlayer -> currentlyPlaying.cbcTrack.cbcStreamType.isNotStreamable()
                else -> true
            }

            if (isAudioContent && stopRequested.not()) {
                mediaPlayer.stopPlayback()
            }
        }
    }

    /**
     * Returns true only when a process named after the package has foreground importance; a null
     * process list counts as not in the foreground.
     */
    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: emptyList()
        val packageName = context.packageName
        for (appProcess in runningAppProcesses) {
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Looked up on every access; checkNotNull throws IllegalStateException if the system service
     * is missing.
     */
    private val notificationManager: NotificationManager
        get() = checkNotNull(applicationContext.getSystemService<NotificationManager>())

    companion object {

        private const val MEDIA_PLAYER_NOTIFICATION_CHANNEL_ID = "MEDIA_PLAYER_NOTIFICATION_CHANNEL_ID"

        // Shared by startForeground and notify, so each update replaces the same notification.
        private const val NOTIFICATION_ID = 7500908

        // Full action set, including skip to previous and next.
        private const val PLAYBACK_ACTIONS = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_PAUSE

        // Same set as PLAYBACK_ACTIONS without the two skip actions.
        private const val PLAYBACK_ACTIONS_LIVE_AND_AUDIO = PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY_PAUSE

        // Sends an intent with no action; onStartCommand just logs it, and onCreate does the
        // setup.
        fun start(context: Context) {
            context.startService(Intent(context, MediaPlayerService::class.java))
        }

        // The STOP intent is sent only when the service is running, so stopping never creates the
        // service just to tear it down.
        fun stop(context: Context) {
            if (isServiceRunning(context)) {
                val intent = Intent(context, MediaPlayerService::class.java)
                intent.setAction("STOP")
                context.startService(intent)
            }
        }

        @Suppress("DEPRECATION")
        private fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Matches the fully qualified class name against each running service reported by the
            // ActivityManager.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (MediaPlayerService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }
}
