/*
 * Collects the settings for an audio player through chained calls and, on build2, hands the stored
 * config, playlist and start index to a PlayerPlayoutConfigurator. It then reads remote config on
 * the default dispatcher to decide whether to register the concurrent stream check plugins. Most
 * with methods forward straight to the configurator; only withConfig2 and withErrorListener keep
 * state in this builder. withConfig2 must run before build2, or build2 throws.
 */
package de.cyletra.player.ui

import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamRepository
import de.cyletra.vp2gen.csc.ConcurrentStreamCheckPlayerError
import de.cyletra.vp2gen.csc.interfaces.ConcurrentStreamCheckErrorListener
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckHeartbeatPlugin
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckStartPlugin
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckStopPlugin
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.vp2gen.audio.AudioServiceConfig
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig
import de.cyletra.vp2gen.ui.PlayerPlayoutConfigurator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

import timber.log.Timber

class PlayerAudioBuilder : PlayerUiContextAwareKoinComponent {

    /**
     * Read only when a plugin reports an error, not when the plugins are created, so a listener
     * set after build2 is still used; while it is null, those errors are dropped.
     */
    private var errorListener: UnexpectedErrorListener? = null

    /**
     * These three are set together only by withConfig2; currentIndex stays 0 until then and is
     * passed on without a range check here.
     */
    private var playerConfig: PlayerConfig? = null
    private var playlist: List<VideoConfig>? = null
    private var currentIndex: Int = 0

    private val streamRepository: ConcurrentStreamRepository by inject()

    private val videoConfigProvider: PlayerVideoConfigProvider by inject()

    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    private val connectivityStateProvider: PlayerConnectivityStateProvider by inject()

    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()

    /**
     * Created on first use and holds every setting that the forwarding with methods pass in.
     */
    private val playoutConfigurator: PlayerPlayoutConfigurator by lazy { PlayerPlayoutConfigurator() }

    companion object {
        // Client identifiers accepted by withConfig2 for audio content
        private val audioClientIdentifiers: List<String> = listOf(
            "qa",
            "rtlplusmusikradio",
            "rtlplusmusikaudiobook",
            "rtlplusmusikpodcast",
            "rtlplusmparadio",
            "rtlplusmpaaudiobook",
            "rtlplusmpapodcast",
        )
    }

    /**
     * The three branches cover every case: enabled with a baseUrl registers the plugins; enabled
     * with a null or empty baseUrl only reports an IllegalArgumentException, so the build goes on
     * without the check; disabled only logs.
     */
    private suspend fun initConcurrentStreamCheckPlugins() {
        val remoteConfig = remoteConfigProvider.getRemoteConfig()
        val rtlPlusConcurrentStreamCheck = remoteConfig.rtlPlusConcurrentStreamCheck

        when {
            rtlPlusConcurrentStreamCheck.enable &&
                    !rtlPlusConcurrentStreamCheck.baseUrl.isNullOrEmpty() ->
                attachConcurrentStreamPlugins()

            rtlPlusConcurrentStreamCheck.enable &&
                    rtlPlusConcurrentStreamCheck.baseUrl.isNullOrEmpty() -> {
                errorReportingProvider.report(
                    throwable = IllegalArgumentException("ConcurrentStreamCheck baseUrl is null or empty"),
                    info = "ConcurrentStreamCheck is enabled, but baseUrl is not set"
                )
            }

            !rtlPlusConcurrentStreamCheck.enable ->
                Timber.i("Concurrent StreamCheck is disabled")
        }
    }

    /**
     * Each listener maps its plugin to one fixed reason and ignores the error it receives:
     * heartbeat failures become KILLED_SESSION, start failures become TOO_MANY_CONCURRENT_USERS.
     */
    private fun attachConcurrentStreamPlugins() {
        ConcurrentStreamCheckStopPlugin().register()
        ConcurrentStreamCheckHeartbeatPlugin(
            10,
            object : ConcurrentStreamCheckErrorListener {
                override fun handleConcurrentStreamError(error: ConcurrentStreamCheckPlayerError) {
                    errorListener?.onUnexpectedError(
                        UnexpectedErrorListener.UnexpectedErrorListenerReasons.KILLED_SESSION
                    )
                }
            }
        ).register()
        ConcurrentStreamCheckStartPlugin(
            object : ConcurrentStreamCheckErrorListener {
                override fun handleConcurrentStreamError(error: ConcurrentStreamCheckPlayerError) {
                    errorListener?.onUnexpectedError(
                        UnexpectedErrorListener.UnexpectedErrorListenerReasons.TOO_MANY_CONCURRENT_USERS
                    )
                }
            }
        ).register()
    }

    private suspend fun internalBuild() {
        // The remote config read and the plugin registration run off the caller's thread, and
        // build2 suspends until both finish.
        withContext(Dispatchers.Default) {
            Timber.d("Lifecycle :: Player :: internal build called")
            initConcurrentStreamCheckPlugins()
        }
    }

    /**
     * playerConfig is checked before playlist, so if withConfig2 was never called the message
     * names the missing player config. The configurator is prepared before internalBuild, so the
     * plugins are registered only after prepare returns.
     */
    suspend fun build2() {
        playerConfig?.also { playerConfig ->
            playlist?.also { playlist ->
                playoutConfigurator.prepare(
                    playerConfig = playerConfig,
                    playlist = playlist,
                    playlistItemIndex = currentIndex
                )
            } ?: throw IllegalArgumentException(
                "Failed to initialize Player: PlayerAudioBuilder#build() has been called without calling PlayerAudioBuilder#withConfig()! -> No playlist."
            )
        } ?: throw IllegalArgumentException(
            "Failed to initialize Player: PlayerAudioBuilder#build() has been called without calling PlayerAudioBuilder#withConfig()! -> No player config."
        )
        internalBuild()
    }

    /**
     * Like the other forwarding methods, this returns the same builder through apply so calls can
     * be chained.
     */
    fun withAfterBuild2(callback: suspend () -> Unit) =
        apply { playoutConfigurator.withAfterBuild(callback) }

    fun withAudioService2(audioServiceConfig: AudioServiceConfig) =
        apply { playoutConfigurator.withAudioService(audioServiceConfig) }

    fun withConfig2(
        playerConfig: PlayerConfig,
        playlist: List<VideoConfig>,
        current: Int
    ): PlayerAudioBuilder {
        val clientIdentifier = playerConfig.client.clientIdentifier

        // Matching is exact and case sensitive, so "qa" passes and "QA" throws. Because the check
        // comes before any assignment, a rejected call leaves an earlier config in place.
        if (!audioClientIdentifiers.contains(clientIdentifier)) {
            throw IllegalArgumentException("$clientIdentifier is not a valid clientIdentifier of the PlayerConfig for Audio content.")
        }
        this.playerConfig = playerConfig
        this.playlist = playlist
        this.currentIndex = current
        return this
    }

    fun withEnvironment2(playerEnvironment: PlayerEnvironment) =
        apply { playoutConfigurator.withEnvironment(playerEnvironment) }

    fun withNpawConfig2(npawConfig: PlayerNpawConfig) =
        apply { playoutConfigurator.withNpawConfig(npawConfig) }

    fun withSession2(session: PlayerSession) =
        apply { playoutConfigurator.withSession(session) }

    fun withErrorListener(listener: UnexpectedErrorListener): PlayerAudioBuilder {
        this.errorListener = listener
        return this
    }
}
