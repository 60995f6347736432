/*
 * Ties a Velnodex server-side ad session to an ExoPlayer. createVelnodexSession opens a live
 * session for a source and returns a copy that points at the session's playback URL. attachPlayer
 * then builds a PlayerVelnodexAdapterLive, registers it as a player listener and links it to that
 * session when the source matches. The adapter, session, event observer and player are shared
 * mutable state guarded by attachMutex, so the public methods take the lock and the private
 * *Locked helpers expect it to be held already. Callers create the session first, attach with the
 * returned source, keep the returned handle and pass it to detachPlayer, which also shuts the
 * session down.
 */
package de.cyletra.vp2gen.velnodex

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.velnodex.admanagement.Constant
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.SessionLive
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreKoinContext
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.toContentType
import de.cyletra.vp2gen.model.source.Source
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.velnodex.model.PlayerVelnodexAdapterLive
import de.cyletra.vp2gen.velnodex.model.PlayerVelnodexException
import de.cyletra.vp2gen.velnodex.model.PlayerVelnodexPlaybackPolicyHandler
import de.cyletra.vp2gen.velnodex.model.PlayerVelnodexUnsupportedStreamTypeException
import de.cyletra.vp2gen.velnodex.model.VelnodexEventObserver
import de.cyletra.vp2gen.velnodex.usecase.PlayerVelnodexAppendPathParameterUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * # Controller for managing Velnodex server-side advertisements (SSAI)
 *
 * It handles initialization of [PlayerVelnodexAdapterLive] and of the Velnodex live session.
 */
class PlayerVelnodexController(
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val coroutineScope: CoroutineScope,
    private val policyHandler: PlayerVelnodexPlaybackPolicyHandler? = null,
    private val urlParameterBuilder: PlayerVelnodexAppendPathParameterUseCase =
        PlayerVelnodexAppendPathParameterUseCase(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    /**
     * Only one adapter exists at a time. Its hashCode is the handle that attachPlayer returns and
     * that detach checks.
     */
    private var currentAdapter: PlayerVelnodexAdapterLive? = null
    /**
     * The stored source is the copy carrying the replaced playback URL, not the caller's original,
     * and attachPlayer compares it by equality.
     */
    private var currentSession: Pair<Source, SessionLive>? = null
    /**
     * Set when a session reaches INITIALISED, and used by resetLocked to unregister the observer.
     */
    private var velnodexEventObserver: VelnodexEventObserver? = null
    /**
     * The player the current adapter listens to, so attachPlayer can detach the previous adapter
     * from the right player.
     */
    private var currentPlayer: ExoPlayer? = null

    /**
     * Resolved from Koin on first use, so the Koin context must be started before attachPlayer
     * runs.
     */
    private val videoConfigProvider: PlayerVideoConfigProvider by lazy {
        PlayerCoreKoinContext.koin.get<PlayerVideoConfigProvider>()
    }

    /**
     * kotlinx Mutex is not reentrant, so code that already holds it must call the *Locked helpers
     * rather than the public methods.
     */
    private val attachMutex = Mutex()

    /**
     * Requires attachMutex to be held. It returns false and changes nothing when there is no
     * adapter or when handle is not the current adapter's hashCode, so a stale handle cannot
     * remove a newer adapter. It leaves the session alone; resetLocked handles that.
     */
    private suspend fun detachPlayerLocked(
        player: ExoPlayer,
        handle: Int
    ): Boolean {

        log("detachPlayerLocked player: ${player.hashCode()} handle: $handle")

        val adapter = currentAdapter ?: return false
        if (handle != adapter.hashCode()) return false

        log("detaching player: ${player.hashCode()} handle: $handle")

        // Removal runs on mainDispatcher, the same context attachPlayer uses to add the listener.
        withContext(mainDispatcher) {
            player.removeListener(adapter)
        }

        adapter.release()
        currentAdapter = null
        currentPlayer = null

        return true
    }

    private fun log(message: String) {
        errorReportingProvider.leaveBreadcrumb("PlayerVelnodexController::$message")
    }

    /**
     * Removes the analytic observer, shuts down the current session and releases the
     * current adapter. Failures are reported.
     */
    private fun resetLocked() {
        log("reset withLock")
        // There is nothing to tear down when neither a session nor an adapter exists, for example
        // on a second reset.
        if (currentSession == null && currentAdapter == null) return

        try {
            currentSession?.let { (_, v) ->
                v.removeAnalyticObserver(velnodexEventObserver)
            }

            currentSession?.let { (_, v) ->
                v.shutdown()
            }

            log("Session of source ${currentSession?.first?.hashCode() ?: 0} shut down.")

            // If removing the observer or shutting down throws, these clears are skipped and the
            // failure goes to the error reporter instead.
            currentSession = null
            currentAdapter?.release()
            currentAdapter = null
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            errorReportingProvider.report(t)
        }
    }

    /**
     * Attaches the given [player] for playback of the given [source]
     *
     * @param [player] ExoPlayer to attach to
     * @param [source] configuration of the [com.google.android.exoplayer2.MediaItem] to be played
     *
     * @return handle to the adapter instance that was attached
     */
    suspend fun attachPlayer(
        player: ExoPlayer,
        source: Source
    ) = attachMutex.withLock {

        log("attachPlayer withLock player: ${player.hashCode()} ")

        // Any previous adapter is detached first, using its own hashCode as the handle so the
        // check in detachPlayerLocked passes. The session is kept, so the new adapter can rejoin
        // it.
        currentAdapter?.also { detachPlayerLocked(currentPlayer ?: player, it.hashCode()) }

        // Without a video config the type defaults to VOD, which is rejected below, so only
        // LIVE_EVENT, LIVE_STREAM and FAST get an adapter. The exception comes after the previous
        // adapter was already detached.
        val type = videoConfigProvider.getVideoConfig()?.type ?: StreamType.VOD
        val playlistItem = when (type) {
            StreamType.LIVE_EVENT, StreamType.LIVE_STREAM,
            StreamType.FAST -> videoConfigProvider.getCurrentPlaylistItem()

            StreamType.VOD,
            StreamType.AD_ONLY,
            StreamType.AUDIO,
            StreamType.PODCAST,
            StreamType.AUDIOBOOK,
            StreamType.RADIO,
            StreamType.TTS -> throw PlayerVelnodexUnsupportedStreamTypeException(type)
        }

        // The content type comes from the selected source URL of the current playlist item, and
        // falls back to 0 when any link in that chain is null.
        val newAdapter = PlayerVelnodexAdapterLive(
            playlistItem?.selectedManifest?.selectedSource?.url?.let {
                Uri.parse(it)?.toContentType()
            } ?: 0,
            errorReportingProvider,
            coroutineScope
        )

        // The adapter is stored before the session link and listener registration, so if a later
        // step throws it stays current for a later detach or reset.
        currentAdapter = newAdapter

        // The session is reused only when source equals the copy stored at session creation
        // (playback URL, isVelnodexReplacedUrl = true), so callers must attach with the source returned
        // by createVelnodexSession.
        currentSession?.takeIf { it.first == source }?.also { (_, v) ->
            newAdapter.setPlaybackEventListener(v)
        }

        // The listener is added on mainDispatcher. setVideoPlayer then runs back in the caller's
        // context.
        withContext(mainDispatcher) {
            player.addListener(newAdapter)
        }
        newAdapter.setVideoPlayer(player)
        currentPlayer = player
        // This hash is the handle the caller must later pass to detachPlayer.
        val hashCode = newAdapter.hashCode()
        log("attachPlayer ended velnoDexAdapterHashCode: ${hashCode} player: ${player.hashCode()} ")

        return@withLock hashCode
    }

    /**
     * Creates a Velnodex session using the given [source]. It starts an asynchronous network io
     * session with the Velnodex backend.
     *
     * On successful session creation a copy of [source] with the session's playback URL is
     * returned, otherwise [source] itself.
     *
     * @param [source] configuration of the
     * [com.google.android.exoplayer2.MediaItem] to be played enriched with URL
     * parameter needed for Velnodex session creation
     */
    suspend fun createVelnodexSession(source: Source) =
        withContext(ioDispatcher) {
            log("Initialise Velnodex analytics")

            // A blank URL skips both session creation and the lock, and the same source is
            // returned.
            if (source.url.isBlank()) {
                return@withContext source
            }

            // attachMutex stays held for the whole session setup, so attach, detach and reset wait
            // until the callback has settled the session state.
            attachMutex.withLock {
                log("Initialise Velnodex analytics withLock")
                // stays locked until the session callback has handled the session state
                val lock = Mutex(true)
                val sessionProperties = Session.SessionProperties()
                sessionProperties.userAgent = Constant.USER_AGENT

                // Debug flags are set through the SessionProperties class, not on this instance.
                Session.SessionProperties.setDebugFlags(Int.MAX_VALUE)

                var newSource: Source? = null

                // Only INITIALISED with a usable playback URL stores a session. Every other state
                // except SHUTDOWN unlocks the waiting lock and shuts the new session down.
                SessionLive.create(
                    urlParameterBuilder.fillVelnodexPathParameters(source.url),
                    sessionProperties
                ) { velnodexEvent ->
                    val sessionLive = velnodexEvent.payload as SessionLive

                    when (sessionLive.sessionState) {
                        Session.SessionState.INITIALISED -> {
                            velnodexEventObserver = VelnodexEventObserver(errorReportingProvider)
                            sessionLive.addAnalyticObserver(velnodexEventObserver)

                            sessionLive.setPlaybackPolicyHandler(
                                policyHandler ?: PlayerVelnodexPlaybackPolicyHandler())

                            // newSource stays null when the playback URL is null or blank, and
                            // that case is then handled like a failed session.
                            newSource =
                                sessionLive.playbackUrl?.takeIf { it.isNotBlank() }?.let {
                                    source.copy(
                                        url = it,
                                        isVelnodexReplacedUrl = true
                                    )
                                }

                            // The pair is keyed by the new source copy, which attachPlayer
                            // compares with the source it receives. Without a copy, the observer
                            // is unregistered again.
                            newSource?.also {
                                currentSession = Pair(it, sessionLive)
                            } ?: sessionLive.removeAnalyticObserver(velnodexEventObserver)

                            log(
                                "Velnodex analytics session initialised " +
                                    "new content url: ${newSource?.url} " +
                                    "hashcode ${newSource?.hashCode()}"
                            )

                            // Unlocking comes after newSource is assigned, so the waiting withLock
                            // below reads the final value.
                            lock.unlock()
                            if (newSource == null) sessionLive.shutdown()
                        }

                        Session.SessionState.NO_ANALYTICS -> {
                            log("No analytics session created, result code: ${sessionLive.resultCode}")
                            lock.unlock()
                            sessionLive.shutdown()
                        }

                        // SHUTDOWN only logs; it does not unlock the waiting lock.
                        Session.SessionState.SHUTDOWN -> log("SessionState.SHUTDOWN")
                        else -> {
                            val message =
                                "Failed to initialise analytics session, result code: ${sessionLive.resultCode}"
                            Timber.d(message)
                            log(message)
                            lock.unlock()
                            sessionLive.shutdown()
                        }
                    }
                }

                // Suspends until a callback branch unlocks. Without a usable URL the failure is
                // reported and the original source is returned as the fallback.
                val result = lock.withLock {
                    if (newSource == null) {
                        errorReportingProvider.report(
                            PlayerVelnodexException("Velnodex failed to create new session. newSource is null. " +
                                "Using source without SSAI session as fallback.")
                        )
                    }

                    newSource ?: source
                }
                return@withContext result
            }
        }

    /**
     * Detaches the given [player] if [handle] belongs to the current adapter and then
     * resets the current session
     *
     * @return whether the player was detached
     */
    suspend fun detachPlayer(player: ExoPlayer, handle: Int) = run {
        log("detachPlayer player: ${player.hashCode()} handle: $handle")
        attachMutex.withLock {
            if (currentAdapter == null) {
                log("Nothing to detach")
                return@withLock false
            } else {
                // A handle that does not match the current adapter gives false, and the session is
                // left running.
                val result = detachPlayerLocked(player, handle)
                if (result) {
                    // Only a successful detach tears down the session; let turns resetLocked's
                    // Unit into true.
                    return@withLock resetLocked().let { true }
                }
                return@withLock result
            }
        }
    }

    /**
     * Tears down the session and adapter under the lock without removing the adapter from the
     * player's listeners.
     */
    suspend fun reset() = attachMutex.withLock {
        resetLocked()
    }
}
