/*
 * Builds ExoPlayer's video renderers: a PlayerMediaCodecVideoRenderer, plus an optional VP9 libvpx
 * renderer. The MediaCodec renderer gets a listener that forwards every video event to ExoPlayer
 * and also leaves error-reporting breadcrumbs for codec errors and decoder init and release. The
 * libvpx renderer is created by reflection and placed before or after the MediaCodec renderer
 * according to the extension mode. Each build replaces the tracked renderer and detaches the FPS
 * listener from the one it replaces.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.concurrent.CancellationException

class PlayerRenderersFactory(
    context: Context,
    private val scope: CoroutineScope,
    private val timeProvider: PlayerTimeProvider,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val fpsController: PlayerFPSController
) : DefaultRenderersFactory(context) {

    /**
     * Renderer from the most recent buildVideoRenderers call, kept only so its fpsListener can be
     * cleared when a later build replaces it.
     */
    private var currentVideoRenderer: PlayerMediaCodecVideoRenderer? = null

    /**
     * Wraps ExoPlayer's listener. Each callback calls the wrapped listener first, so player
     * behaviour is unchanged, and only then adds breadcrumbs or logging.
     */
    private fun getVideoRendererEventListener(
        eventListener: VideoRendererEventListener): VideoRendererEventListener {
        return object : VideoRendererEventListener {
            override fun onDroppedFrames(count: Int, elapsedMs: Long) {
                eventListener.onDroppedFrames(count, elapsedMs)
            }

            override fun onRenderedFirstFrame(output: Any, renderTimeMs: Long) {
                eventListener.onRenderedFirstFrame(output, renderTimeMs)
            }

            override fun onVideoCodecError(videoCodecError: Exception) {
                eventListener.onVideoCodecError(videoCodecError)
                errorReportingProvider.leaveBreadcrumb("onVideoCodecError: ${videoCodecError.message}")
            }

            override fun onVideoInputFormatChanged(format: Format) {
                eventListener.onVideoInputFormatChanged(format)
            }

            override fun onVideoDecoderInitialized(
                decoderName: String,
                initializedTimestampMs: Long,
                initializationDurationMs: Long
            ) {
                eventListener.onVideoDecoderInitialized(
                    decoderName,
                    initializedTimestampMs,
                    initializationDurationMs
                )
                errorReportingProvider.leaveBreadcrumb("onVideoDecoderInitialized: $decoderName")
            }

            override fun onVideoDecoderReleased(decoderName: String) {
                eventListener.onVideoDecoderReleased(decoderName)
                errorReportingProvider.leaveBreadcrumb("onVideoDecoderReleased: $decoderName")
            }

            override fun onVideoDisabled(counters: DecoderCounters) {
                eventListener.onVideoDisabled(counters)
            }

            override fun onVideoEnabled(counters: DecoderCounters) {
                eventListener.onVideoEnabled(counters)
            }

            override fun onVideoFrameProcessingOffset(
                totalProcessingOffsetUs: Long,
                frameCount: Int
            ) {
                eventListener.onVideoFrameProcessingOffset(totalProcessingOffsetUs, frameCount)
            }

            /**
             * This two-argument overload is the only format callback that logs the new format.
             */
            override fun onVideoInputFormatChanged(
                format: Format,
                decoderReuseEvaluation: DecoderReuseEvaluation?
            ) {
                eventListener.onVideoInputFormatChanged(format, decoderReuseEvaluation)
                Timber.i("onVideoInputFormatChanged: $format")
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                eventListener.onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        // The wrapped listener goes only to this renderer. The libvpx renderer below gets the raw
        // listener, so its decoder events leave no breadcrumbs.
        val videoRenderer =
            PlayerMediaCodecVideoRenderer(
                context,
                scope,
                mediaCodecSelector,
                allowedVideoJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                getVideoRendererEventListener(eventListener),
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY,
                fpsController,
                timeProvider,
                errorReportingProvider
            )

        // These are DefaultRenderersFactory settings for MediaCodec buffer queueing. Here they
        // turn off asynchronous queueing and the synchronized codec interactions that go with it.
        forceDisableMediaCodecAsynchronousQueueing()
        experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(false)

        out.add(videoRenderer)

        // With extensions off, the MediaCodec renderer is the only video renderer this call adds.
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return
        }
        // ExoPlayer tries renderers in list order. With PREFER the index is that of the MediaCodec
        // renderer just added, so the VP9 renderer is inserted in front of it. For example, if out
        // held only videoRenderer (size 1), the index is 0. Otherwise the index is out.size, so
        // the VP9 renderer is appended after it.
        val extensionRendererIndex =
            if (extensionRendererMode ==
                EXTENSION_RENDERER_MODE_PREFER
            ) {
                out.size - 1
            } else {
                out.size
            }

        // Failing to create the VP9 renderer is not fatal. Playback continues with the MediaCodec
        // renderer alone.
        try {
            val vp9ExtensionRendererClass = LibvpxVideoRenderer::class.java
            val constructor = vp9ExtensionRendererClass.getConstructor(
                Long::class.javaPrimitiveType,
                Handler::class.java,
                VideoRendererEventListener::class.java,
                Int::class.javaPrimitiveType
            )
            val renderer =
                constructor.newInstance(
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    eventListener,
                    MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
                ) as Renderer
            out.add(extensionRendererIndex, renderer)
            errorReportingProvider.leaveBreadcrumb("PlayerRenderersFactory:: loaded LibvpxVideoRenderer.")
        } catch (e: CancellationException) {
            errorReportingProvider.leaveBreadcrumb("PlayerRenderersFactory:: Error instantiating VP9 extension ${e.message}")
        } catch (e: ClassNotFoundException) {
            errorReportingProvider.report(e, "PlayerRenderersFactory:: Error instantiating VP9 extension")
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            errorReportingProvider.report(e, "PlayerRenderersFactory:: Error instantiating VP9 extension")
        }
        // Detaching the previous renderer's FPS callback stops a renderer from an earlier build
        // from still reporting while the new one takes over.
        currentVideoRenderer?.fpsListener = null
        currentVideoRenderer = videoRenderer
    }
}
