package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.model.PlayerPlayListItem
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.exception.PrepareFailedException
import de.cyletra.vp2gen.model.meta.ChapterData
import de.cyletra.vp2gen.model.meta.PlayerConfig

class PlayerBuildValidator {
  private fun whenAdOnlyThenAdvertisingSlotsNotEmpty(playlist: List<PlayerPlayListItem>) {
    // AdOnly ad must contain slots
    with(playlist) {
      // Only a playlist of exactly one item is checked; ad-only items in longer playlists pass. An
      // empty playlist fails the size test before get(0) is reached.
      if (size == 1 && get(0).videoConfig.isAdOnly() && get(0).videoConfig.advertising.slots.isEmpty()) {
        throw PrepareFailedException(PrepareFailedException.Reasons.AdOnlyButNoAd)
      }
    }
  }

  private fun whenChapterDataThenChaptersAreValid(playlist: List<PlayerPlayListItem>) {
    // a chapter is to be considered a part of the content. EndPositionMs must thus not be before StartPositionMs
    playlist.forEach { playListItem ->
      with(playListItem.videoConfig.timestamps) {
        // A null chapterData skips both checks. The whole-content check must stay first: start 0
        // with end Long.MIN_VALUE also satisfies end < start and would otherwise be reported as
        // ChapterEndBeforeStartPosition.
        chapterData?.let { chapterData: ChapterData ->
          if (chapterData.startPositionMs == 0L && chapterData.endPositionMs == Long.MIN_VALUE) {
            // chapter is whole content
            throw PrepareFailedException(PrepareFailedException.Reasons.ChapterWholeContent)
          }

          // Equal start and end passes, so a zero-length chapter is accepted.
          if (chapterData.endPositionMs < chapterData.startPositionMs) {
            // chapter end must not be before chapter start
            throw PrepareFailedException(
              PrepareFailedException.Reasons.ChapterEndBeforeStartPosition(
                playListItem.videoConfig.meta.id,
                chapterData.endPositionMs,
                chapterData.startPositionMs,
              ),
            )
          }
        }
      }
    }
  }

  /**
   * Ad-only items may have no selected manifest.
   */
  private fun whenContentThenSelectedManifestIsPresent(playlist: List<PlayerPlayListItem>) {
    // check if a (non-AdOnly) item has a manifest selected
    playlist.forEach { listItem ->
      if ((listItem.selectedManifest == null) && !listItem.videoConfig.isAdOnly()) {
        throw PrepareFailedException(PrepareFailedException.Reasons.NoManifestFound(listItem.videoConfig.meta.id))
      }
    }
  }

  private fun whenLiveTrackingEnabledThenSessionValid(enableLiveTracking: Boolean, session: PlayerSession?) {
    // playerSessions can be null and are essential for live-tracking
    // check for this here, during build
    if (enableLiveTracking && session == null) {
      throw PrepareFailedException(PrepareFailedException.Reasons.LiveTrackingPrerequirementNotMet)
    }
  }

  private fun whenOfflineThenLiveStreamIsNotAllowed(
    playlist: List<PlayerPlayListItem>,
    playerConfig: PlayerConfig,
  ) {
    // live streams are not allowed during offline playback
    playlist.forEach { listItem ->
      if (playerConfig.isOffline && listItem.videoConfig.isLivestream()) {
        throw PrepareFailedException(
          PrepareFailedException.Reasons.LiveStreamOffline(listItem.videoConfig.meta.id),
        )
      }
    }
  }

  /**
   * Returns this so validations can be chained.
   */
  fun validateLiveTracking(enableLiveTracking: Boolean, session: PlayerSession?): PlayerBuildValidator {
    whenLiveTrackingEnabledThenSessionValid(enableLiveTracking, session)
    return this
  }

  fun validatePlayerConfigAndPlaylist(
    playerConfig: PlayerConfig,
    playlist: List<PlayerPlayListItem>,
  ): PlayerBuildValidator {
    // Checks run in this order and the first failure throws. An offline livestream with no
    // manifest is therefore reported as LiveStreamOffline.
    whenOfflineThenLiveStreamIsNotAllowed(playlist, playerConfig)

    whenContentThenSelectedManifestIsPresent(playlist)

    whenAdOnlyThenAdvertisingSlotsNotEmpty(playlist)

    whenChapterDataThenChaptersAreValid(playlist)

    return this
  }
}
