package de.elletec.plus.player.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import de.cyletra.player.ui.PlayerAudioBuilder
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import de.cyletra.vp2gen.audio.AudioServiceConfig
import de.cyletra.vp2gen.audio.PlayerAudioService
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.player.Purpose
import org.koin.core.component.inject

/**
 * Plays an audio playlist in the player's audio service: the playout is prepared through the
 * [PlayerAudioBuilder], then the service is started and bound, and shows the notification that
 * [audioServiceNotificationContentCreator] describes. [release] only unbinds, so a started service
 * keeps playing in the background; [reset] binds again.
 */
class MpaAudioPlayer(
    private val applicationContext: Context,
    private val audioServiceNotificationContentCreator: AudioServiceNotificationContentCreator,
    notificationChannelId: String,
    environment: PlayerEnvironment,
    session: PlayerSession,
    playerConfig: PlayerConfig,
    playlist: List<VideoConfig>,
    currentVideoConfigIndex: Int,
    private val purpose: Purpose,
    unexpectedErrorListener: UnexpectedErrorListener
) : PlayerUiContextAwareKoinComponent {

    private val errorReportingProvider: PlayerErrorReportingProvider by inject()

    private val serviceIntent = Intent(applicationContext, PlayerAudioService::class.java)

    private var isBound = false

    private var isServiceStarted = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? PlayerAudioService.PlayerAudioBinder)?.getService() ?: return
            // The service builds its player and notification once per audio player; a bind after
            // reset finds them running.
            if (!isServiceStarted) {
                isServiceStarted = true
                service.start(audioServiceNotificationContentCreator.toMediaSessionConfig())
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
        }
    }

    private val audioBuilder: PlayerAudioBuilder = PlayerAudioBuilder()
        .withEnvironment2(environment)
        .withSession2(session)
        .withAudioService2(AudioServiceConfig(notificationChannelId))
        .withConfig2(playerConfig, playlist, currentVideoConfigIndex)
        .withErrorListener(unexpectedErrorListener)
        .withAfterBuild2 { bindService() }

    /**
     * Ends the audio service of an earlier player, prepares this playlist and then starts the
     * service for it.
     */
    suspend fun initialize() {
        errorReportingProvider.leaveBreadcrumb("Start audio content from $purpose")
        applicationContext.stopService(serviceIntent)
        audioBuilder.build2()
    }

    private fun bindService() {
        if (isBound) return
        if (!isServiceStarted) applicationContext.startService(serviceIntent)
        isBound = applicationContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun release() {
        if (!isBound) return
        isBound = false
        applicationContext.unbindService(serviceConnection)
    }

    /**
     * Binds the started service again after [release]; before the first start nothing happens.
     */
    fun reset() {
        if (isServiceStarted) bindService()
    }
}
