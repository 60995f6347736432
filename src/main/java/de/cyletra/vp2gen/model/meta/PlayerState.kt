/*
 * Holds a mutable snapshot of playback: ad identity, dwell time, buffering figures, positions,
 * duration, ad flags, a lifecycle state and an optional video sequence.
 */
package de.cyletra.vp2gen.model.meta

@Deprecated("use [PlaybackInformation] Data Structure as Replacement, this structure is not read thread safe!")
data class PlayerState(
    var adId: String? = null,
    var dwellTime: Int = 0,
    var state: State? = null,
    var bufferingPercentage: Int = 0,
    var secondsInBuffer: Int = 0,
    var currentPosition: Long = 0,
    var contentPosition: Long = 0,
    var currentVideoDuration: Long? = null,
    var isAdPlaying: Boolean = false,
    var isNonLinearAdPlaying: Boolean = false
) {

    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy leave it out.
     */
    var videoSequence: Cutlist.VideoSequence? = null

    enum class State {
        PLAYING,
        BUFFERING,
        PAUSED,
        STOPPED,
        ENDED,
        UNKNOWN,
        INITIALIZED
    }

    /**
     * Replaces the generated string and leaves out contentPosition, isNonLinearAdPlaying and
     * videoSequence.
     */
    override fun toString(): String {
        return "PlayerState(adId=$adId, dwellTime=$dwellTime, state=$state, bufferingPercentage=$bufferingPercentage, secondsInBuffer=$secondsInBuffer, currentPosition=$currentPosition, currentVideoDuration=$currentVideoDuration, isAdPlaying=$isAdPlaying)"
    }
}
