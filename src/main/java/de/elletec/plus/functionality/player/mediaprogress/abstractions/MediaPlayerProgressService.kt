package de.elletec.plus.functionality.player.mediaprogress.abstractions

import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Default for sendInterval when a caller omits it: one minute.
 */
private val defaultSendInterval = 60.seconds

interface MediaPlayerProgressService {

	fun startMonitoringPlayerProgress(
		playbackFinished: Flow<Any>,
		endOfActualContentReached: Flow<Any>,
		mediaPlayerMetaData: Flow<Any>,
		playerProgress: Flow<Any>,
		playerState: Flow<Any>,
		sendInterval: Duration = defaultSendInterval,
		enableMonitorCompletedStatus: Boolean,
	)
}
