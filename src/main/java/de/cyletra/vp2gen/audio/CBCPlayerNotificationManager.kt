/*
 * Builds and holds the ExoPlayer notification that controls audio playback. create reads the audio
 * service config by blocking on its suspend lookup, sets optional icon overrides, attaches an
 * adapter that reads title, text, content intent and large icon from the current video config and
 * the optional MediaSessionConfig callbacks, then builds the manager and applies the action flags.
 * setPlayer and setMediaSessionToken act only on the manager stored by create, so they do nothing
 * before create or after onDestroy, which detaches the player and drops the manager.
 */
package de.cyletra.vp2gen.audio

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import de.cyletra.vp2gen.config.PlayerVideoConfigController
import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

internal class CBCPlayerNotificationManager(
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerCoreContextAwareKoinComponent {

    companion object {
        /**
         * Notification ID handed to the builder; every manager built by this class posts under
         * this same ID.
         */
        private const val PLAYBACK_NOTIFICATION_ID = 1338
    }

    private val videoConfigController: PlayerVideoConfigController by inject()

    private val audioServiceConfigProvider: PlayerAudioServiceConfigProvider by inject()

    /**
     * Null until create runs and again after onDestroy; the other methods use safe calls on it, so
     * they silently do nothing while it is null.
     */
    private var playerNotificationManager: PlayerNotificationManager? = null

    private val audioImageController: PlayerAudioImageController by inject()

    fun create(
        context: Context,
        listener: PlayerNotificationManager.NotificationListener,
        mediaSessionConfig: MediaSessionConfig?,
        mediaSessionToken: MediaSessionCompat.Token? = null,
    ) {
        // runBlocking blocks the calling thread until the suspend config lookup returns, because
        // the builder needs the channel ID before anything else.
        val audioServiceConfig = runBlocking {
            audioServiceConfigProvider.getAudioServiceConfig()
        }
        val playerNotificationBuilder = PlayerNotificationManager.Builder(
            context,
            PLAYBACK_NOTIFICATION_ID,
            audioServiceConfig.notificationChannelId,
        )
        playerNotificationBuilder.setNotificationListener(listener)
        // Each icon override is applied only when the config gives a non-null resource ID; a null
        // ID leaves the builder's own icon in place.
        audioServiceConfig.notificationPauseIconId?.let { playerNotificationBuilder.setPauseActionIconResourceId(it) }
        audioServiceConfig.notificationPlayIconId?.let { playerNotificationBuilder.setPlayActionIconResourceId(it) }
        audioServiceConfig.notificationSmallIconId?.let { playerNotificationBuilder.setSmallIconResourceId(it) }
        audioServiceConfig.notificationSkipBackwardIconId?.let { playerNotificationBuilder.setPreviousActionIconResourceId(it) }
        audioServiceConfig.notificationSkipForwardIconId?.let { playerNotificationBuilder.setNextActionIconResourceId(it) }
        audioServiceConfig.notificationStopIconId?.let { playerNotificationBuilder.setStopActionIconResourceId(it) }
        audioServiceConfig.notificationFastForwardIconId?.let { playerNotificationBuilder.setFastForwardActionIconResourceId(it) }
        audioServiceConfig.notificationRewindActionIconId?.let { playerNotificationBuilder.setRewindActionIconResourceId(it) }

        playerNotificationBuilder.setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                // Returns null when no video is current, when mediaSessionConfig is null, or when
                // it has no content intent function.
                val videoConfig = videoConfigController.currentVideoConfig ?: return null
                return mediaSessionConfig?.createCurrentContentIntent?.invoke(videoConfig)
            }

            override fun getCurrentContentText(player: Player): CharSequence? {
                val videoConfig = videoConfigController.currentVideoConfig ?: return null
                return mediaSessionConfig?.getCurrentContentText?.invoke(videoConfig)
            }

            override fun getCurrentContentTitle(player: Player): CharSequence {
                // The title must be non-null, so it is an empty string with no current video and
                // falls back to meta.title when no title function is configured.
                val videoConfig = videoConfigController.currentVideoConfig ?: return ""
                return mediaSessionConfig?.getCurrentContentTitle?.let { it(videoConfig) } ?: videoConfig.meta.title
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                // applyImage receives the callback so it can supply a bitmap later, while this
                // call returns whatever image is already cached, which may be null.
                mediaSessionConfig?.getCurrentLargeIcon?.let { getCurrentLargeIcon ->
                    audioImageController.applyImage(getCurrentLargeIcon, callback)
                }
                return audioImageController.cachedAudioImage?.image
            }
        })

        // The setUse flags and token are set on the built manager, not on the builder, so they
        // must come after build.
        playerNotificationManager = playerNotificationBuilder.build()

        playerNotificationManager?.apply {
            setUseStopAction(audioServiceConfig.hasStopAction)
            setUseRewindAction(audioServiceConfig.hasRewindAction)
            setUseFastForwardAction(audioServiceConfig.hasFastForwardAction)
            setUseNextActionInCompactView(audioServiceConfig.hasNextActionInCompactView)
            setUsePreviousActionInCompactView(audioServiceConfig.hasPreviousActionInCompactView)
            // A token passed here is applied at once; one can also be applied later through
            // setMediaSessionToken.
            mediaSessionToken?.let { setMediaSessionToken(it) }
        }
    }

    fun onDestroy() {
        // Detaches the player before the reference is dropped, which in PlayerNotificationManager
        // stops it tracking the player and removes its notification.
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = null
    }

    fun setMediaSessionToken(token: MediaSessionCompat.Token) {
        playerNotificationManager?.setMediaSessionToken(token)
    }

    suspend fun setPlayer(player: Player) {
        // PlayerNotificationManager requires setPlayer to run on the main thread, so the call is
        // moved onto mainDispatcher whatever dispatcher the caller uses.
        withContext(mainDispatcher) {
            playerNotificationManager?.setPlayer(player)
        }
    }
}
