/*
 * Prepares and creates an audio-only MpaAudioPlayer for a playlist. invoke first registers the
 * notification channel, then derives the purpose from the first track's stream type and decides
 * whether the content counts as downloaded. It then hands the factory a player config, the mapped
 * player environment, a session from the auth token and the playlist's video configs. For podcasts
 * the downloaded flag comes from the episode download states, and for every other purpose it is
 * the isOffline argument as given. The caller's error lambda is wrapped in an
 * UnexpectedErrorListener that forwards each error.
 */
package de.elletec.plus.functionality.player.cbcaudio

import android.content.Context
import de.cyletra.player.ui.config.uid
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.entities.AuthenticationData
import de.elletec.plus.functionality.player.cbcaudio.mapper.toPurpose
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbcvideo.toVideoConfigs
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.notifications.CreateNotificationChannelUseCase
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.audio.AudioServiceNotificationContentCreator
import de.elletec.plus.player.audio.MpaAudioPlayer
import de.elletec.plus.player.permission.toUserPermissions
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class CreateMpaAudioPlayerUseCase @Inject constructor(
    private val appContext: Context,
    private val environment: Environment,
    private val createNotificationChannelUseCase: CreateNotificationChannelUseCase,
    private val getPodcastEpisodeDownloadStatesUseCase: GetPodcastEpisodeDownloadStatesUseCase,
    private val mpaAudioPlayerFactory: MpaAudioPlayerFactory
) {

    /**
     * Builds a fixed audio-only config: live, preview, cast and debug overlay are off, the uid and
     * user permissions come from a session built on the auth token, and the client name is the
     * app's label from the package manager.
     */
    private fun createPlayerConfig(
        clientIdentifier: String,
        authenticationData: AuthenticationData,
        isContentDownloaded: Boolean
    ): PlayerConfig {
        val playerSession = PlayerSession(authenticationData.token)
        val publicationName = authenticationData.username
        return PlayerConfig(
            isContentDownloaded = isContentDownloaded,
            uid = playerSession.uid(),
            publicationName = publicationName,
            userPermissions = playerSession.toUserPermissions(),
            isLive = false,
            isPreview = false,
            client = PlayerClient(
                clientIdentifier,
                appContext.applicationInfo.loadLabel(appContext.packageManager).toString()
            ),
            isCastEnabled = false,
            isDebugOverlayEnabled = false,
            isAudioOnly = true,
            appName = "Acme+"
        )
    }

    /**
     * Maps each build environment to its player environment; because this when is an exhaustive
     * expression over the enum, a new build environment fails to compile until it is added here.
     */
    private fun getPlayerEnvironment(): PlayerEnvironment = when (environment.buildEnvironment) {
        Environment.BuildEnvironment.PROD -> PlayerEnvironment.PRODUCTION
        Environment.BuildEnvironment.PRE_PROD -> PlayerEnvironment.PREPROD
        Environment.BuildEnvironment.DEV -> PlayerEnvironment.DEVELOPMENT
    }

    /**
     * For example, two podcast ids with only one known state give false because 2 > 1, two ids
     * both Finished give true, and a playlist with no podcast tracks gives true.
     */
    private suspend fun isPodcastContentDownloaded(tracks: List<CbcTrack>): Boolean {
        // Only podcast tracks are checked, and duplicate ids collapse into one entry of the set.
        val tracksIds = tracks.filter { it.cbcStreamType == CbcStreamType.PODCAST }.map { it.id }.toSet()
        // Only the first emission of the download states is used; a null result counts as no
        // states, and states for ids outside this playlist are dropped so the size comparison
        // below matches.
        val states = getPodcastEpisodeDownloadStatesUseCase().first()?.filterKeys { tracksIds.contains(it) } ?: emptyMap()
        // at least one track is not downloaded
        return if (tracksIds.size > states.size) {
            false
        } else if (states.isEmpty()) {
            // no podcast tracks to check
            true
        } else states.values.all { it == DownloadState.Finished }
    }

    suspend operator fun invoke(
        clientIdentifier: String,
        authenticationData: AuthenticationData,
        playlist: CbcPlaylist,
        audioServiceNotificationContentCreator: AudioServiceNotificationContentCreator,
        unexpectedErrorListener: (UnexpectedErrorListener.UnexpectedErrorListenerReasons) -> Unit,
        isOffline: Boolean
    ): MpaAudioPlayer {
        // The channel is created before the player is built, since the player is given this
        // channel id for its service notification.
        createNotificationChannelUseCase.createChannel(
            NOTIFICATION_CHANNEL_ID,
            appContext.getString(R.string.cbc_audio_player_notification_channel_name)
        )
        // first() throws NoSuchElementException on an empty playlist, and the first track's
        // purpose applies to the whole playlist.
        val purpose = playlist.playlist.first().cbcStreamType.toPurpose()
        val isDownloaded = if (purpose == Purpose.PODCAST) {
            isPodcastContentDownloaded(playlist.playlist)
        } else isOffline
        return mpaAudioPlayerFactory.create(
            appContext,
            audioServiceNotificationContentCreator,
            NOTIFICATION_CHANNEL_ID,
            getPlayerEnvironment(),
            PlayerSession(authenticationData.token),
            createPlayerConfig(clientIdentifier, authenticationData, isDownloaded),
            playlist.toVideoConfigs(),
            playlist.initialIndex,
            purpose,
            object : UnexpectedErrorListener {
                override fun onUnexpectedError(error: UnexpectedErrorListener.UnexpectedErrorListenerReasons) {
                    unexpectedErrorListener.invoke(error)
                }
            }
        )
    }
}
