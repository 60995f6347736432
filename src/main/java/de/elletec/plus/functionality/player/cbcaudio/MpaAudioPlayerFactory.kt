/*
 * Constructs MpaAudioPlayer instances, passing every argument through in the same order without
 * change. Keeping construction behind an injectable class with an empty constructor lets callers
 * receive a substitute factory instead of calling the player constructor directly.
 */
package de.elletec.plus.functionality.player.cbcaudio

import android.content.Context
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.vp2gen.config.PlayerEnvironment
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.audio.AudioServiceNotificationContentCreator
import de.elletec.plus.player.audio.MpaAudioPlayer
import javax.inject.Inject

class MpaAudioPlayerFactory @Inject constructor() {
    /**
     * No argument is checked here; currentVideoConfigIndex reaches the player exactly as given,
     * regardless of the playlist's size.
     */
    fun create(
        applicationContext: Context,
        audioServiceNotificationContentCreator: AudioServiceNotificationContentCreator,
        notificationChannelId: String,
        environment: PlayerEnvironment,
        session: PlayerSession,
        playerConfig: PlayerConfig,
        playlist: List<VideoConfig>,
        currentVideoConfigIndex: Int,
        purpose: Purpose,
        unexpectedErrorListener: UnexpectedErrorListener
    ): MpaAudioPlayer = MpaAudioPlayer(
        applicationContext,
        audioServiceNotificationContentCreator,
        notificationChannelId,
        environment,
        session,
        playerConfig,
        playlist,
        currentVideoConfigIndex,
        purpose,
        unexpectedErrorListener
    )
}
