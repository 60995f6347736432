package de.elletec.plus.functionality.player.mediaplayer.entities

/**
 * Represents available playback engines which are used in the app.
 */
enum class PlayerEngine {
  CBC_AUDIO,

  CBC_VIDEO,

  DEEZER,

  CAST,

  CAR_PLAY,

  /**
   * NONE is the default value of MediaPlayerError.playerEngine.
   */
  NONE;
}
