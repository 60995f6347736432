/*
 * Writes player, analytics, DRM and metadata events to the log through Timber, mostly as bracketed
 * multi-line dumps. The timeline handler reuses one shared Timeline.Window and one Timeline.Period
 * as scratch objects and prints at most three periods and three windows. The suspending track dump
 * waits for the first mapped-track info from the video information provider. It then walks
 * renderers, their track groups and tracks, and prints per-track metadata and, for video, the
 * capabilities of every matching platform decoder. Session times are measured from the
 * elapsedRealtime value captured when the logger is constructed.
 */
package de.cyletra.vp2gen.core.player

import android.annotation.SuppressLint
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.os.SystemClock

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize

import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

class EventLogger(
    private val forwardingPlayer: ForwardingPlayer,
    private val playerVideoInformationProvider: PlayerVideoInformationProvider,
    private val coroutineScope: CoroutineScope,
) : AnalyticsListener,
    PlayerCoreContextAwareKoinComponent,
    Player.Listener,
    AudioRendererEventListener,
    VideoRendererEventListener,
    DrmSessionEventListener,
    MetadataOutput {

    /**
     * Scratch objects that getWindow and getPeriod overwrite on each call, so their contents are
     * only valid inside the loop that filled them.
     */
    private val window = Timeline.Window()
    private val period = Timeline.Period()
    /**
     * Reference point for getSessionTimeString; it is taken once at construction, so session times
     * count from when the logger was created, not from when playback started.
     */
    private val startTimeMs: Long = SystemClock.elapsedRealtime()
    private var lastMediaItemIndex = 0

    override fun onPositionDiscontinuity(reason: Int) {
        Timber.tag("EventLogger").d("onPositionDiscontinuity: $reason")
        // Records which media item was current at the moment of the discontinuity, read from the
        // forwarding player rather than from the callback arguments.
        lastMediaItemIndex = forwardingPlayer.currentMediaItemIndex
        Timber.d("T: $reason")
    }

    // Player.Listener

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) {
        val periodCount: Int = timeline.periodCount
        val windowCount: Int = timeline.windowCount
        Timber.d("sourceInfo [periodCount=" + periodCount + ", windowCount=" + windowCount)
        // Caps the period lines at MAX_TIMELINE_ITEM_LINES. For example, 5 periods print 3 lines
        // and then "...", while 2 periods print 2 lines and no ellipsis.
        val maxPeriodCount = MAX_TIMELINE_ITEM_LINES.coerceAtMost(periodCount)
        for (i in 0 until maxPeriodCount) {
            // Fills the shared period instance in place; durations equal to C.TIME_UNSET print as
            // "?".
            timeline.getPeriod(i, period)
            Timber.d("  period [" + getTimeString(period.durationMs) + "]")
        }
        if (periodCount > maxPeriodCount) {
            Timber.d("  ...")
        }
        // Windows get the same cap as periods, and each line shows duration, seekability and
        // whether the window is dynamic.
        val maxWindowCount = MAX_TIMELINE_ITEM_LINES.coerceAtMost(windowCount)
        for (i in 0 until maxWindowCount) {
            timeline.getWindow(i, window)
            Timber.d(
                "  window [" + getTimeString(window.durationMs) + ", " +
                    window.isSeekable + ", " + window.isDynamic + "]",
            )
        }
        if (windowCount > maxWindowCount) {
            Timber.d("  ...")
        }
        Timber.d("]")
    }

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        // Uses elapsed time since construction, so a READY after 2.5 seconds logs "state [2.50,
        // true, READY".
        Timber.d("state [" + getSessionTimeString() + ", " + playWhenReady + ", " + getStateString(state))
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Formatting uses the device locale, so speed 1.5 may print as "1.50" or "1,50"; %.2f
        // rounds to two decimals.
        val formattedTemplate = Locale.getDefault()
        val formattedMessage =
            String.format(
                formattedTemplate,
                "[speed=%.2f, pitch=%.2f]",
                playbackParameters.speed,
                playbackParameters.pitch,
            )
        Timber.d("playbackParameters %s", formattedMessage)
    }

    // AnalyticsListener

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        Timber.d("onIsPlayingChanged: %s", isPlaying)
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        Timber.d("onMediaItemTransition")
    }

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
        // Delegates to the default AnalyticsListener implementation and adds no log line of its
        // own.
        super<AnalyticsListener>.onDrmKeysLoaded(eventTime)
    }

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
        super<AnalyticsListener>.onDrmKeysRemoved(eventTime)
        // The first bracket holds formatted seconds since construction, while realtimeMs is
        // printed as raw milliseconds from the event.
        Timber.d("drmKeysRemoved [" + getSessionTimeString() + "] [" + eventTime.realtimeMs + "]")
    }

    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
        super<AnalyticsListener>.onDrmKeysRestored(eventTime)
        Timber.d("drmKeysRestored [" + getSessionTimeString() + "] [" + eventTime.realtimeMs + "]")
    }

    @SuppressLint("BinaryOperationInTimber")
    private suspend fun printTracks(tracks: Tracks) {
        // Suspends until the flow emits its first value or completes, so callers must run this
        // inside a coroutine. A flow that never emits keeps this call waiting.
        val mappedTrackInfo = playerVideoInformationProvider.currentMappedTrackInfoFlow.firstOrNull()
        // Without renderer mapping nothing can be matched, so the dump prints an empty list, logs
        // an error and stops.
        if (mappedTrackInfo == null) {
            Timber.d("Tracks []")
            Timber.e("ERROR: Tracks cant be loaded!")
            return
        }

        Timber.d("Tracks [")
        // Log tracks associated to renderers.
        val rendererCount: Int = mappedTrackInfo.rendererCount
        for (rendererIndex in 0 until rendererCount) {
            val rendererTrackGroups: TrackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
            val trackSelection = mappedTrackInfo.getRendererSupport(rendererIndex)

            // Converts the renderer-level support constant into the wording from
            // toReadableSupportString, for example RENDERER_SUPPORT_NO_TRACKS becomes "NO TRACKS
            // AT ALL".
            val readableRendererSupport: String = toReadableSupportString(mappedTrackInfo.getRendererSupport(rendererIndex))

            Timber.d("  Renderer(index:$rendererIndex, type:${Util.getTrackTypeString(mappedTrackInfo.getRendererType(rendererIndex))}, name:${mappedTrackInfo.getRendererName(rendererIndex)}, supported:$readableRendererSupport) [")

            if (rendererTrackGroups.length > 0) {
                for (trackGroupIndex in 0 until rendererTrackGroups.length) {
                    val renderTrackGroup = rendererTrackGroups.get(trackGroupIndex)

                    // Pairs the renderer's track group with the player's Tracks.Group by matching
                    // group id, and takes the first match. Groups with no match get a warning and
                    // none of their tracks are printed.
                    val trackGroup = tracks.groups.firstOrNull { it.mediaTrackGroup.id == renderTrackGroup.id }

                    if (trackGroup == null) {
                        Timber.w("trackGroup is null for renderTrackGroup $trackGroupIndex ${renderTrackGroup.id}")
                    } else {
                        Timber.d(
                            "    Group(" +
                                "index:$trackGroupIndex" +
                                " mediaTrackGroup.id: ${trackGroup.mediaTrackGroup.id}" +
                                ", isAdaptiveSupported=${trackGroup.isAdaptiveSupported}" +
                                ", isSelected=${trackGroup.isSelected}" +
                                ", isSupported=${trackGroup.isSupported}" +
                                ", mediaTrackGroup.type=${Util.getTrackTypeString(trackGroup.mediaTrackGroup.type)}" +
                                ", type=${Util.getTrackTypeString(trackGroup.type)}" +
                                ")",
                        )
                        for (trackIndex in 0 until trackGroup.length) {
                            // "[X]" is printed only when the track is both selected and supported;
                            // a selected but unsupported track still shows "[ ]".
                            val status = getTrackStatusString(trackGroup.isTrackSelected(trackIndex) && trackGroup.isTrackSupported(trackIndex))
                            val support = getFormatSupportString(mappedTrackInfo.getTrackSupport(rendererIndex, trackGroupIndex, trackIndex))
                            val formats = trackGroup.getTrackFormat(trackIndex)
                            val formatInformation = Format.toLogString(formats)
                            // For video groups the line ends with an open "decoders: [", which the
                            // closing bracket printed by printDecoderCapabilities completes.
                            Timber.d("      $status Track:$trackIndex, $formatInformation, supported=$support${if (trackGroup.type == C.TRACK_TYPE_VIDEO) ", decoders: [" else ""}")
                            // Each track gets its own decoder list, so a video group with 4 tracks
                            // queries the codec list 4 times.
                            printDecoderCapabilities(trackGroup, trackIndex)
                        }
                        // Only the first track that carries metadata is printed; the break skips
                        // metadata on any later tracks of the same group.
                        for (metadataTrackIndex in 0 until trackGroup.length) {
                            val metadata: Metadata? = trackGroup.getTrackFormat(metadataTrackIndex).metadata

                            if (metadata != null) {
                                Timber.d("    Metadata [")
                                printMetadata(metadata, "      ")
                                Timber.d("    ]")
                                break
                            }
                        }
                        Timber.d("    ]")
                    }
                }
            }
            Timber.d("  ]")
        }

        // Log tracks not mapped to a renderer
        val unmappedArray = mappedTrackInfo.unmappedTrackGroups
        // Groups the selector did not map to any renderer are listed under "Renderer:None".
        if (unmappedArray.length > 0) {
            Timber.d("  Renderer:None [")
            for (groupIndex in 0 until unmappedArray.length) {
                Timber.d("    Group:$groupIndex [")
                val trackGroup = unmappedArray.get(groupIndex)
                for (trackIndex in 0 until trackGroup.length) {
                    val status = getTrackStatusString(false)
                    // No per-track support is available here, so 0 is passed; in ExoPlayer that
                    // equals C.FORMAT_UNSUPPORTED_TYPE and prints "NO".
                    val formatSupport = getFormatSupportString(0)
                    Timber.d("      %s Track:%s, %s, supported=%s", status, trackIndex, Format.toLogString(trackGroup.getFormat(trackIndex)), formatSupport)
                }
                Timber.d("    ]")
            }
            Timber.d("  ]")
        }
        Timber.d("]")
    }

    /**
     * Maps a MappedTrackInfo renderer support constant to a label; any other value yields
     * "UNKNOWN".
     */
    private fun toReadableSupportString(decoderSupport: Int): String =
        when (decoderSupport) {
            RENDERER_SUPPORT_PLAYABLE_TRACKS -> "YES"

            RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS -> "AT LEAST ONE SUPPORTED BUT NONE RENDERABLE"

            RENDERER_SUPPORT_UNSUPPORTED_TRACKS -> "NO SUPPORTED TRACKS"

            RENDERER_SUPPORT_NO_TRACKS -> "NO TRACKS AT ALL"

            else -> "UNKNOWN"
        }

    companion object {
        private const val TAG = "EventLogger"
        /**
         * Upper bound on printed period lines and on printed window lines in onTimelineChanged,
         * applied to each list separately.
         */
        private const val MAX_TIMELINE_ITEM_LINES = 3
        /**
         * Fixed US locale with exactly two decimals and no grouping, so 90000 ms formats as
         * "90.00" and not as "90,00" or "90,000.00".
         */
        private val TIME_FORMAT: NumberFormat =
            NumberFormat.getInstance(Locale.US).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
                isGroupingUsed = false
            }

        private fun getStateString(state: Int): String {
            return when (state) {
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_ENDED -> "ENDED"
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_READY -> "READY"
                else -> "? $state"
            }
        }

        /**
         * Maps a C.FORMAT_* support value to a label; anything not listed gives "?".
         */
        private fun getFormatSupportString(formatSupport: Int): String {
            return when (formatSupport) {
                C.FORMAT_HANDLED -> "YES"
                C.FORMAT_EXCEEDS_CAPABILITIES -> "NO_EXCEEDS_CAPABILITIES"
                C.FORMAT_UNSUPPORTED_SUBTYPE -> "NO_UNSUPPORTED_TYPE"
                C.FORMAT_UNSUPPORTED_TYPE -> "NO"
                else -> "?"
            }
        }

        private fun getTrackStatusString(enabled: Boolean): String {
            return if (enabled) "[X]" else "[ ]"
        }

        private fun getTimeString(timeMs: Long): String {
            // Divides by 1000 as a float before formatting, so 1500 becomes "1.50"; C.TIME_UNSET
            // is caught first and prints "?".
            return if (timeMs == C.TIME_UNSET) "?" else TIME_FORMAT.format(timeMs / 1000f)
        }
    }

    /**
     * Prints one line per decoder and then a closing bracket. The early return for non-video
     * groups also skips that bracket, which matches onTracksChanged-style callers opening
     * "decoders: [" only for video.
     */
    private fun printDecoderCapabilities(trackGroup: Tracks.Group, index: Int) {
        // only print capabilities of video tracks
        if (trackGroup.type != C.TRACK_TYPE_VIDEO) return

        val format = trackGroup.getTrackFormat(index)
        // The MIME type comes from the format's codecs string. When it is null, no decoder lines
        // are printed, only the closing bracket.
        val mimeType = MimeTypes.getVideoMediaMimeType(format.codecs)

        val width = format.width
        val height = format.height
        val frameRate = format.frameRate.toDouble()

        if (mimeType != null) {
            val decoderCodecInfos = decoderCodecInfos(mimeType)
            for (element in decoderCodecInfos) {
                val codecCapabilities = element.getCapabilitiesForType(mimeType)

                val videoCapabilities = codecCapabilities?.videoCapabilities
                // Null when the codec exposes no capabilities for the type or no video
                // capabilities; the line then shows "sizeAndFrameRateSupported=null".
                val sizeAndRateSupported = videoCapabilities?.areSizeAndRateSupported(width, height, frameRate)

                var mediaCodecInfoString: String = element.name + "("

                // hardware acceleration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val isHardwareAccelerated = element.isHardwareAccelerated
                    mediaCodecInfoString += "isHardwareAccelerated=$isHardwareAccelerated, "
                }

                // size and frame rate support
                mediaCodecInfoString += "sizeAndFrameRateSupported=$sizeAndRateSupported"

                // achievable frame rate
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var achievableFrameRate: String? = null
                    val achievableFrameRates = videoCapabilities?.getAchievableFrameRatesFor(width, height)
                    if (achievableFrameRates != null) {
                        achievableFrameRate = "[" + achievableFrameRates.lower.toInt() + ", " + achievableFrameRates.upper.toInt() + "]"
                    }
                    mediaCodecInfoString += ", achievableFrameRate=$achievableFrameRate"
                }
                mediaCodecInfoString += ")"
                Timber.d("            $mediaCodecInfoString")
            }
        }
        Timber.d("          ]")
    }

    /**
     * Elapsed wall time since construction, formatted as seconds with two decimals.
     */
    private fun getSessionTimeString(): String = getTimeString(SystemClock.elapsedRealtime() - startTimeMs)

    private fun printMetadata(
        metadata: Metadata,
        prefix: String,
    ) {
        // Known frame types print their id plus type-specific fields, each behind the given
        // prefix; entries of any other type are skipped silently.
        for (i in 0 until metadata.length()) {
            when (val entry = metadata.get(i)) {
                is TextInformationFrame -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "%s: value=%s", entry.id, entry.value))
                }

                is UrlLinkFrame -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "%s: url=%s", entry.id, entry.url))
                }

                is PrivFrame -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "%s: owner=%s", entry.id, entry.owner))
                }

                is GeobFrame -> {
                    Timber.d(
                        "%s%s",
                        prefix,
                        String.format(
                            Locale.getDefault(),
                            "%s: mimeType=%s, filename=%s, description=%s",
                            entry.id, entry.mimeType, entry.filename, entry.description,
                        ),
                    )
                }

                is ApicFrame -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "%s: mimeType=%s, description=%s", entry.id, entry.mimeType, entry.description))
                }

                is CommentFrame -> {
                    Timber.d(
                        "%s%s",
                        prefix,
                        String.format(
                            Locale.getDefault(),
                            "%s: language=%s, description=%s",
                            entry.id, entry.language, entry.description,
                        ),
                    )
                }

                is Id3Frame -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "%s", entry.id))
                }

                is EventMessage -> {
                    Timber.d("%s%s", prefix, String.format(Locale.getDefault(), "EMSG: scheme=%s, id=%d, value=%s", entry.schemeIdUri, entry.id, entry.value))
                }

                else -> {
                    // Nothing
                }
            }
        }
    }

    /**
     * Collects every codec that is not an encoder and lists the given MIME type among its
     * supported types.
     */
    private fun decoderCodecInfos(mimeType: String): List<MediaCodecInfo> {
        // Builds a fresh codec list on each call, which costs one platform query per video track.
        val codecInfos = MediaCodecList(0).codecInfos
        val encoderInfos = arrayListOf<MediaCodecInfo>()
        codecInfos.forEach { if (!it.isEncoder) encoderInfos.add(it) }
        val mediaCodecInfoList = arrayListOf<MediaCodecInfo>()
        encoderInfos.forEach { encInfo ->
            val supportedTypes = encInfo.supportedTypes
            for (st in supportedTypes) {
                // The comparison ignores case, so "video/AVC" matches "video/avc".
                if (st.equals(
                        other = mimeType,
                        ignoreCase = true,
                    )
                ) {
                    mediaCodecInfoList.add(encInfo)
                    // Stops after the first matching type, so each codec is added at most once
                    // even if it lists the type several times.
                    break
                }
            }
        }
        return mediaCodecInfoList
    }
}
