package de.elletec.plus.functionality.player.cbcvideo.abstractions

/**
 * Checks whether the video player activity in Picture-in-Picture mode can be finished.
 */
public interface CbcVideoPlayerActivityInPipFinisher {
    /**
     * @return `true` if the activity is finishable, `false` otherwise.
     */
    public fun isFinishable(): Boolean
}
