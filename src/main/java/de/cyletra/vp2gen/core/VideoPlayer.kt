package de.cyletra.vp2gen.core

import android.view.View

/**
 * Player that exposes its control and lifecycle operations.
 *
 * @property playerControl The [VideoPlayerControl] instance.
 *
 * @see VideoPlayerControl
 */
public interface VideoPlayer : FoundationPlayer {
    /**
     * Nullable, so callers must handle the control being absent.
     */
    public val playerControl: VideoPlayerControl?
    public suspend fun pausePlayer()
    public suspend fun resumePlayer()
    public suspend fun setView(view: View)
    public suspend fun release()
}
