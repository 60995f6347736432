// Stand-in for ExoPlayer's extension-vp9 renderer (com.google.android.exoplayer2.ext.vp9, not served): it has no
// native decoder, so it reports every format as unsupported and ExoPlayer picks the platform video renderer.
package com.google.android.exoplayer2.ext.vp9

import android.os.Handler
import com.google.android.exoplayer2.BaseRenderer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.video.VideoRendererEventListener

class LibvpxVideoRenderer(
    @Suppress("UNUSED_PARAMETER") allowedJoiningTimeMs: Long,
    @Suppress("UNUSED_PARAMETER") eventHandler: Handler?,
    @Suppress("UNUSED_PARAMETER") eventListener: VideoRendererEventListener?,
    @Suppress("UNUSED_PARAMETER") maxDroppedFramesToNotify: Int,
) : BaseRenderer(C.TRACK_TYPE_VIDEO) {
    override fun getName(): String = "LibvpxVideoRenderer"
    override fun supportsFormat(format: Format): Int = RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE)
    override fun render(positionUs: Long, elapsedRealtimeUs: Long) = Unit
    override fun isReady(): Boolean = false
    override fun isEnded(): Boolean = true
}
