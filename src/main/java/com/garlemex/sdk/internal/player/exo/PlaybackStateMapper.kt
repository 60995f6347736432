package com.garlemex.sdk.internal.player.exo

import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.google.android.exoplayer2.Player

class PlaybackStateMapper {

  fun toPlayerState(playbackState: Int): PlayerState2 {
    return when (playbackState) {
      Player.STATE_BUFFERING -> PlayerState2.BUFFERING
      Player.STATE_READY -> PlayerState2.READY
      Player.STATE_ENDED -> PlayerState2.ENDED
      else -> PlayerState2.IDLE
    }
  }

}
