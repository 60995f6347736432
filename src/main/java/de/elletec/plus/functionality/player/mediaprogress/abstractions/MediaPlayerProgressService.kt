/*
 * Declares how a player's progress is monitored from flows of playback-finished events,
 * end-of-content flags, metadata, progress values and play state, with a send interval and a
 * switch for monitoring completion.
 */
package de.elletec.plus.functionality.player.mediaprogress.abstractions

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Private to this file, so callers get the sixty-second default only by leaving sendInterval out.
 */
private val defaultSendInterval = 60.seconds

interface MediaPlayerProgressService {

	fun startMonitoringPlayerProgress(
		playbackFinished: Flow<Unit>,
		endOfActualContentReached: Flow<Boolean>,
		mediaPlayerMetaData: Flow<MediaPlayerMetaData?>,
		playerProgress: Flow<PlayerProgress>,
		playerState: Flow<Boolean>,
		sendInterval: Duration = defaultSendInterval,
		enableMonitorCompletedStatus: Boolean,
	)
}
