package de.elletec.plus.start

import android.media.AudioTrack
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's audio output, as a device's: an AudioTrack plays the frames it holds at its sample rate while it plays
 * (stopped, it plays out what it holds), holds them while paused, and a write takes what its buffer has room for.
 * Robolectric's takes any samples at once and counts them played, so a player's track plays through in moments. A test
 * installs it with `@Config(shadows = [DeviceAudioTrack::class])`.
 */
@Implements(AudioTrack::class)
class DeviceAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var written = 0L
    private var playedNs = 0L
    private var at = System.nanoTime()
    private var started = false

    /** The frames played: the time spent playing at the sample rate, up to the frames written. */
    private fun head(): Long {
        val now = System.nanoTime()
        val state = track.playState
        if (state == AudioTrack.PLAYSTATE_PLAYING || state == AudioTrack.PLAYSTATE_STOPPED && started) playedNs += now - at
        at = now
        playedNs = minOf(playedNs, written * 1_000_000_000 / track.sampleRate)
        return playedNs * track.sampleRate / 1_000_000_000
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()

    @Implementation
    override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean): Int {
        val frame = track.format.frameSizeInBytes
        val room = (track.bufferSizeInFrames - (written - head())) * frame
        val taken = super.native_write_native_bytes(buffer, position, minOf(size.toLong(), room).coerceAtLeast(0).toInt() / frame * frame, format, blocking)
        written += taken / frame
        return taken
    }

    @Implementation
    override fun play() {
        head()
        started = true
        super.play()
    }

    @Implementation
    override fun flush() {
        super.flush()
        written = 0
        playedNs = 0
    }
}
