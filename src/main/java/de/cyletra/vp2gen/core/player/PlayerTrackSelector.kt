/*
 * Wraps a DefaultTrackSelector and forwards the overridden TrackSelector calls to it. The player
 * sees one selector, while callers can still tune the delegate's parameters through the extra
 * builder methods. The only added behaviour is in onSelectionActivated, which passes mapped track
 * info to the video information controller before forwarding. init and release run on both the
 * base class and the delegate, because each keeps its own listener and bandwidth meter.
 */
package de.cyletra.vp2gen.core.player

import android.content.Context

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectorResult
import com.google.android.exoplayer2.upstream.BandwidthMeter

class PlayerTrackSelector(
    context: Context,
    adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory,
    private val defaultTrackSelector: DefaultTrackSelector =
        DefaultTrackSelector(context, adaptiveTrackSelectionFactory),
    private val playerVideoInformationController: PlayerVideoInformationController,
) : TrackSelector() {

    /**
     * Returns a builder seeded with the delegate's current parameters; edits take effect only once
     * passed to a setter.
     */
    fun buildUponParameters(): DefaultTrackSelector.Parameters.Builder =
        defaultTrackSelector.buildUponParameters()

    /**
     * Caps the allowed size one pixel below the given format, which excludes it and anything at
     * least as large. For example, a 1920x1080 format sets the limit to 1919x1079.
     */
    fun disableVideoTrack(format: Format) {
        defaultTrackSelector.setParameters(
            buildUponParameters()
                .setMaxVideoSize(format.width - 1, format.height - 1),
        )
    }

    override fun getParameters(): TrackSelectionParameters = defaultTrackSelector.getParameters()

    override fun init(listener: InvalidationListener, bandwidthMeter: BandwidthMeter) {
        super.init(listener, bandwidthMeter)
        defaultTrackSelector.init(listener, bandwidthMeter)
    }

    override fun isSetParametersSupported(): Boolean = defaultTrackSelector.isSetParametersSupported

    /**
     * Other info types are forwarded without notifying the controller.
     */
    override fun onSelectionActivated(info: Any?) {
        if (info is MappingTrackSelector.MappedTrackInfo) {
            playerVideoInformationController.notifyNewTrackInfo(trackInfo = info)
        }
        defaultTrackSelector.onSelectionActivated(info)
    }

    override fun release() {
        super.release()
        defaultTrackSelector.release()
    }

    override fun selectTracks(
        rendererCapabilities: Array<out RendererCapabilities>,
        trackGroups: TrackGroupArray,
        periodId: MediaSource.MediaPeriodId,
        timeline: Timeline,
    ): TrackSelectorResult = defaultTrackSelector.selectTracks(
        rendererCapabilities,
        trackGroups,
        periodId,
        timeline,
    )

    override fun setAudioAttributes(audioAttributes: AudioAttributes) {
        defaultTrackSelector.setAudioAttributes(audioAttributes)
    }

    override fun setParameters(parameters: TrackSelectionParameters) {
        defaultTrackSelector.setParameters(parameters)
    }

    /**
     * Takes the builder itself, so callers can chain edits from buildUponParameters without
     * calling build.
     */
    fun setTrackSelectionParameters(parametersBuilder: DefaultTrackSelector.Parameters.Builder) {
        defaultTrackSelector.setParameters(parametersBuilder)
    }
}
