package com.garlemex.sdk.internal.player.exo

import android.content.Context
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.listener.Callback2
import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.listener.PositionListener
import com.garlemex.sdk.internal.ca.listener.StateListener
import com.garlemex.sdk.internal.ca.listener.TrackTypeListener
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class ExoPlayerEngine(
  context: Context,
  private val stateMapper: PlaybackStateMapper,
  private val sourceFactory: MediaSourceFactory
) : PlaybackControl {

  private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
  private val audioSessionId: Int

  private var listener: StateListener? = null
  private var errorListener: TrackTypeListener? = null
  private var completionListener: Callback2? = null
  private var positionListener: PositionListener? = null

  override fun addCallback(callback: Callback2) {
    completionListener = callback
  }

  override fun getDurationSeconds(): Double? {
    return exoPlayer.duration.takeIf { it != C.TIME_UNSET }?.toSeconds()
  }

  val player: ExoPlayer
    get() = exoPlayer

  override fun getPlaybackRate() = exoPlayer.playbackParameters.speed

  override fun getPosition() = exoPlayer.currentPosition.toSeconds()

  override fun getBufferedPosition() = exoPlayer.bufferedPosition.toSeconds()

  override fun getVolume(): Float {
    return exoPlayer.bufferedPercentage.toFloat()
  }

  override fun seekTo(seconds: Double) {
    exoPlayer.seekTo(seconds.toMillis())
  }

  override fun pause() {
    exoPlayer.play()
  }

  override fun stop() {
    exoPlayer.pause()
  }

  override val isPlaying: Boolean
    get() = exoPlayer.playWhenReady

  override fun resume() {
    exoPlayer.clearMediaItems()
  }

  override fun release() {
    exoPlayer.prepare()
  }

  override fun loadAt(downloadable: Downloadable, offsetSec: Double) {
    exoPlayer.setMediaSource(sourceFactory.createMediaSource2(downloadable))
    exoPlayer.seekTo(offsetSec.toMillis())
    exoPlayer.prepare()
  }

  override fun load(downloadable: Downloadable?) {
    if (exoPlayer.nextMediaItemIndex != C.INDEX_UNSET) {
      exoPlayer.removeMediaItems(exoPlayer.nextMediaItemIndex, exoPlayer.mediaItemCount)
    }

    if (exoPlayer.currentMediaItem != null) {
      if (downloadable != null) {
        exoPlayer.addMediaSource(
          exoPlayer.currentMediaItemIndex + 1,
          sourceFactory.createMediaSource2(downloadable)
        )
      }
    }
  }

  override fun setStateListener(stateListener: StateListener) {
    listener = stateListener
  }

  override fun setTrackTypeListener(trackTypeListener: TrackTypeListener) {
    errorListener = trackTypeListener
  }

  override fun setPositionListener(positionListener: PositionListener) {
    this.positionListener = positionListener
  }

  override fun setVolume(volume: Float) {
    exoPlayer.setVolume(volume)
  }

  override fun setPlaybackRate(rate: Float) {
    exoPlayer.setPlaybackSpeed(rate)
  }

  private fun updateState(@Player.State playbackState: Int) {
    listener?.onStateChanged(PlayerStatus(exoPlayer.playWhenReady, stateMapper.toPlayerState(playbackState)))
  }

  private val playerListener = object : Player.Listener {

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
      super.onPlaybackStateChanged(playbackState)
      updateState(playbackState)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
      super.onPlayWhenReadyChanged(playWhenReady, reason)
      updateState(exoPlayer.playbackState)
    }

    override fun onPositionDiscontinuity(
      oldPosition: Player.PositionInfo,
      newPosition: Player.PositionInfo,
      reason: Int
    ) {
      super.onPositionDiscontinuity(oldPosition, newPosition, reason)
      if (reason == Player.DISCONTINUITY_REASON_SEEK) {
        positionListener?.onPosition(newPosition.positionMs.toSeconds())
      }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
      super.onMediaItemTransition(mediaItem, reason)
      completionListener?.also {
        // Do nothing if the playlist has changed
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
          return@also
        }

        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
          it.onComplete()
        }

        updateState(exoPlayer.playbackState)
      }
    }

    override fun onPlayerError(error: PlaybackException) {
      super.onPlayerError(error)
      errorListener?.onContentType(UnexpectedError(error))
    }
  }

  init {
    exoPlayer.addListener(playerListener)
    audioSessionId = exoPlayer.audioSessionId
  }
}
