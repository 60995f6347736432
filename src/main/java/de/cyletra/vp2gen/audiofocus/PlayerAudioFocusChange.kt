package de.cyletra.vp2gen.audiofocus

/**
 * Types of audio focus changes relevant to the player.
 */
sealed interface PlayerAudioFocusChange {
  object PausePlayback : PlayerAudioFocusChange
  object RestartPlayback : PlayerAudioFocusChange
  /**
   * Volume should be lowered; on O and later the controller may turn this into PausePlayback.
   */
  object DuckVolume : PlayerAudioFocusChange

  /**
   * For the old pre-O audio focus implementation:
   * Audio focus will shortly restore - the lowered volume should be restored
   */
  object UnDuckVolume : PlayerAudioFocusChange
}
