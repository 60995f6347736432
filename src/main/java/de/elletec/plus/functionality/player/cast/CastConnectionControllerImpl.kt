/*
 * Exposes the shared Cast framework to the app as coroutine flows: cast state, the remote player
 * state, receiver errors and analytics tracking events. The init block attaches a cast-state
 * listener and a session listener to the shared CastContext. When the state reaches CONNECTED,
 * three custom message channels are registered, and two of them parse JSON from the receiver with
 * Moshi. Starting or resuming a session attaches the RemoteMediaClient callback, whose status
 * updates feed the player-state flow. All emissions run on one supervised IO scope.
 */
package de.elletec.plus.functionality.player.cast

import android.content.Context
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cast.entities.CastError
import de.elletec.plus.functionality.player.cast.entities.CastMediaConsumedEvent
import de.elletec.plus.functionality.player.cast.entities.CastMediaStartedEvent
import de.elletec.plus.functionality.player.cast.entities.toConsumedEvent
import de.elletec.plus.functionality.player.cast.entities.toStartedEvent
import de.elletec.plus.functionality.player.cast.entities.toMediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MediaEventAdapterFactory
import javax.inject.Inject

@Singleton
internal class CastConnectionControllerImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ApplicationContext private val appContext: Context,
    val logger: Logger,
) : CastConnectionController {

    /**
     * Moshi consults factories in the order they are added, so adapters from
     * MediaEventAdapterFactory win over the reflective Kotlin factory for the types it handles.
     */
    private val moShi = Moshi.Builder()
        .add(MediaEventAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Each adapter is built lazily on the first message that needs it, not when the singleton is
     * constructed.
     */
    private val castErrorAdapter by lazy { createCastErrorAdapter() }

    private val mediaStartedAdapter by lazy { createMediaStartedAdapter() }

    private val mediaConsumedAdapter by lazy { createMediaConsumedAdapter() }

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope, so later launches still
     * run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    private fun getRemoteMediaClient(): RemoteMediaClient? {
        return getCastSession()?.remoteMediaClient
    }

    private val remoteMediaClientCallback = RemoteMediaClientCallback()

    /**
     * Starts at NOT_CONNECTED until the listener reports a state; StateFlow drops an emit equal to
     * the current value.
     */
    private val castStateFlow = MutableStateFlow(CastState.NOT_CONNECTED)
    override val castStates: Flow<Int> = castStateFlow

    private val playerStatusFlow = MutableStateFlow(MediaStatus.PLAYER_STATE_UNKNOWN)
    override val playerStatus: Flow<Int> = playerStatusFlow

    /**
     * No replay or buffer is configured, so an error emitted while nobody collects is dropped.
     */
    private val errorFlow = MutableSharedFlow<MediaPlayerError>()
    override val errorEvents: Flow<MediaPlayerError> = errorFlow

    private val trackingFlow = MutableSharedFlow<AnalyticsEvent.MediaPlayer>()
    override val trackingEvents: Flow<AnalyticsEvent.MediaPlayer> = trackingFlow

    private fun createCastErrorAdapter(): JsonAdapter<CastError> {
        return moShi.adapter(CastError::class.java)
    }

    private fun createMediaConsumedAdapter(): JsonAdapter<CastMediaConsumedEvent> {
        return moShi.adapter(CastMediaConsumedEvent::class.java)
    }

    private fun createMediaStartedAdapter(): JsonAdapter<CastMediaStartedEvent> {
        return moShi.adapter(CastMediaStartedEvent::class.java)
    }

    /**
     * This is left unset if the init block catches an exception, and later readers must tolerate
     * that.
     */
    private lateinit var castInstance: CastContext

    init {
        try {
            // getSharedInstance throws a RuntimeException on failure, and the catch below only
            // logs it, leaving the controller without listeners.
            castInstance = CastContext.getSharedInstance(appContext)
            castInstance.addCastStateListener(CastStateListenerImpl())
            castInstance.sessionManager
                .addSessionManagerListener(SessionManagerListenerImpl())
        } catch (e: RuntimeException) {
            logger.e("CastController", "Cast init error", e)
        }
    }

    override fun getCastSession(): CastSession? {
        return try {
            // If castInstance was never set, the uninitialized-property exception is caught here
            // and the result is null, like having no session.
            castInstance.sessionManager.currentCastSession
        } catch (e: Exception) {
            logger.e("CastController", "CastSession get error", e)
            null
        }
    }

    override fun isCastIdle(): Boolean {
        // Counts UNKNOWN as idle, so before any session exists, or after a disconnect resets the
        // state, this returns true.
        return (playerStatusFlow.value == MediaStatus.PLAYER_STATE_IDLE || playerStatusFlow.value == MediaStatus.PLAYER_STATE_UNKNOWN)
    }

    private fun sendTrackingEvent(event: AnalyticsEvent.MediaPlayer) {
        // Emission is launched rather than done inline, because the message callbacks are not
        // suspending.
        scope.launch {
            trackingFlow.emit(event)
        }
    }

    // Errors reported by the receiver app arrive as JSON on a custom channel.
    private fun setupErrorChannel() {
        // With no current session this does nothing, so the channel exists only once a session is
        // available at CONNECTED time.
        getCastSession()?.setMessageReceivedCallbacks("urn:x-cast:de.elletec.chromecast.error") { _, _, message ->
            logger.i("CastController", "Error from CC received message=$message")
            try {
                // A null parse result emits nothing; malformed JSON throws and is only logged.
                castErrorAdapter.fromJson(message)?.let { errMsg ->
                    scope.launch {
                        errorFlow.emit(errMsg.toMediaPlayerError())
                    }
                }
            } catch (t: Exception) {
                logger.e("CastController", "Error Message could not be parsed=$message", t)
            }
        }
    }

    // Each tracking message is tried as both a started and a consumed event.
    private fun setupTrackingChannel() {
        getCastSession()?.setMessageReceivedCallbacks("urn:x-cast:de.elletec.chromecast.tracking") { _, _, message ->
            logger.i("CastController", "Tracking message from CC received message=$message")
            try {
                // Both parses share one try, so an exception from the started parse skips the
                // consumed parse. Otherwise one message can yield zero, one or two events.
                val startedEvent = mediaStartedAdapter.fromJson(message)?.toStartedEvent()
                startedEvent?.let { eventToSend -> sendTrackingEvent(eventToSend) }
                val consumedEvent = mediaConsumedAdapter.fromJson(message)?.toConsumedEvent()
                consumedEvent?.let { eventToSend -> sendTrackingEvent(eventToSend) }
            } catch (t: Exception) {
                logger.e("CastController", "Tracking Message could not be parsed=$message", t)
            }
        }
    }

    /**
     * Also serves as the callback for the base namespace, where incoming messages are only logged.
     */
    internal inner class CastStateListenerImpl : CastStateListener, Cast.MessageReceivedCallback {
        override fun onCastStateChanged(newState: Int) {
            logger.d("CastController", "CastState $newState")
            when (newState) {
                CastState.CONNECTED -> {
                    try {
                        // An IOException here also skips the error and tracking channels below,
                        // since they follow in the same try.
                        getCastSession()?.setMessageReceivedCallbacks("urn:x-cast:de.elletec.chromecast", this)
                        setupErrorChannel()
                        setupTrackingChannel()
                    } catch (ioException: IOException) {
                        logger.d("CastController", "Exception while creating CustomDataChannel: $ioException")
                    }
                }
                // Resetting to UNKNOWN on disconnect makes isCastIdle report true again.
                CastState.NOT_CONNECTED -> scope.launch {
                    playerStatusFlow.emit(MediaStatus.PLAYER_STATE_UNKNOWN)
                }
            }
            // The channel setup above runs synchronously before the new state is launched into the
            // flow, so it is in place before collectors see CONNECTED.
            scope.launch {
                castStateFlow.emit(newState)
            }
        }

        override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
            logger.d("CastController", "CastController: Message received: $message")
        }
    }

    fun getPlayerStatus(): Int {
        // Reads the live status from the receiver, falling back to UNKNOWN when there is no
        // session, client or status yet.
        return getRemoteMediaClient()?.mediaStatus?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN
    }

    fun getIdleReason(): Int {
        // Falls back to IDLE_REASON_NONE through the same null chain as getPlayerStatus.
        return getRemoteMediaClient()?.mediaStatus?.idleReason ?: MediaStatus.IDLE_REASON_NONE
    }

    override fun setupCastMenuButton(menu: Menu, menuResourceId: Int) {
        try {
            // An IllegalArgumentException from the factory is logged, not rethrown; the button
            // variant below has no such catch.
            CastButtonFactory.setUpMediaRouteButton(appContext, menu, menuResourceId)
        } catch (illegalArgumentException: IllegalArgumentException) {
            logger.w("CastController", "IllegalArgumentException from CC setupCastMenuButton: $illegalArgumentException")
        }
    }

    override fun setupMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(appContext, mediaRouteButton)
    }

    override fun stopCasting() {
        // The flag guard avoids touching castInstance when init failed; passing true also stops
        // the receiver app.
        if (::castInstance.isInitialized) castInstance.sessionManager.endCurrentSession(true)
    }

    override fun isConnected(): Boolean {
        // Reads the last emitted state, which trails the listener slightly because the emit is
        // launched asynchronously.
        return castStateFlow.value == CastState.CONNECTED
    }

    internal inner class SessionManagerListenerImpl : SessionManagerListener<Session> {

        override fun onSessionSuspended(session: Session, reason: Int) {
            logger.d("CastController", "onSessionSuspended")
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            logger.d("CastController", "onSessionResuming")
        }

        override fun onSessionEnded(session: Session, error: Int) {
            logger.d("CastController", "onSessionEnded: error: $error")
            // Detaches the status callback so a later session does not receive duplicate updates.
            getRemoteMediaClient()?.unregisterCallback(remoteMediaClientCallback)
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            logger.d("CastController", "onSessionStartFailed")
        }

        override fun onSessionStarting(session: Session) {
            logger.d("CastController", "onSessionStarting")
        }

        override fun onSessionStarted(session: Session, sessionId: String) {
            logger.d("CastController", "onSessionStarted")
            // Player-state updates flow only after this registration, through onStatusUpdated.
            getRemoteMediaClient()?.registerCallback(remoteMediaClientCallback)
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            logger.d("CastController", "onSessionResumed")
            getRemoteMediaClient()?.registerCallback(remoteMediaClientCallback)
            // A resumed session is always forced back to normal playback speed.
            getRemoteMediaClient()?.setPlaybackRate(PlaybackSpeed.NORMAL.speed.toDouble())
            scope.launch {
                // The status is read and emitted on the main dispatcher, keeping RemoteMediaClient
                // access off the IO thread.
                withContext(mainDispatcher) {
                    playerStatusFlow.emit(getPlayerStatus())
                }
            }
        }

        override fun onSessionResumeFailed(session: Session, error: Int) {
            logger.d("CastController", "onSessionResumeFailed")
        }

        override fun onSessionEnding(session: Session) {
            logger.d("CastController", "onSessionEnding")
        }
    }

    /**
     * Only status updates change shared state; media errors and metadata changes are just logged.
     */
    internal inner class RemoteMediaClientCallback : RemoteMediaClient.Callback() {
        override fun onMediaError(mediaError: MediaError) {
            super.onMediaError(mediaError)
            logger.w("CastController", "onMediaError $mediaError")
        }

        override fun onMetadataUpdated() {
            super.onMetadataUpdated()
            logger.d("CastController", "onMetadata Updated")
        }

        override fun onStatusUpdated() {
            logger.d("CastController", "onStatusUpdated: ----------------------------------------------------------")
            logger.d("CastController", "getPlayerStatus: ${getPlayerStatus()} | getIdleReason: ${getIdleReason()}")
            scope.launch {
                withContext(mainDispatcher) {
                    // Every status update re-reads the player state; repeated equal states are
                    // dropped by the StateFlow, so collectors see only changes.
                    playerStatusFlow.emit(getPlayerStatus())
                }
            }
        }
    }

    companion object
}
