package de.elletec.plus.functionality.playbackSpeed

/**
 * The speeds the audio player offers, in the order the picker lists them; NORMAL is the default.
 */
enum class PlaybackSpeed(val speed: Float) {
    SLOWEST(0.5f),
    SLOW(0.75f),
    NORMAL(1.0f),
    FAST(1.25f),
    FASTER(1.5f),
    FASTEST(2.0f);

    /**
     * Set when the speed was picked by the user rather than taken as the default.
     */
    var userSet: Boolean = false
}
