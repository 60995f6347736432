/*
 * Gives the selected track of a playlist a start time taken from its saved progress.
 * restoreProgressAt fetches that progress through fetchAndCalculateStartTime, then copies every
 * track and sets startAtTime only on the one at index.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlin.math.max
import javax.inject.Inject

@Singleton
class MediaPlayableProgressRestorer @Inject constructor(
  private val getMediaProgressUseCase: GetMediaProgressUseCase,
  private val logger: Logger
) {
  private suspend fun fetchAndCalculateStartTime(track: CbcTrack): Int {
    val progressResponse = getMediaProgressUseCase.observeProgress(track.id).resultDataOrNull()
    logger.d(msg = "Progress Response: $progressResponse")
    // A relative progress of exactly 1.0 counts as finished and starts at 0. Otherwise playback
    // starts 3 units early, never below 0, e.g. 10 gives 7 and 2 gives 0.
    return if (progressResponse != null && progressResponse.progressRelative != 1.0) {
      max(progressResponse.progressAbsolute - 3, 0)
    } else {
      0
    }
  }

  // Returns a copy of the track list in which the track at [index] starts at its restored progress.
  suspend fun restoreProgressAt(cbcTracks: List<CbcTrack>, index: Int): List<CbcTrack> {
    val selectedTrack = cbcTracks[index]
    val startPosition = fetchAndCalculateStartTime(selectedTrack)
    return cbcTracks.mapIndexed { listIndex, track ->
      if (listIndex == index) track.copy(startAtTime = startPosition) else track.copy()
    }
  }
}
