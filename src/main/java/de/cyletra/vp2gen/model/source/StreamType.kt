/*
 * Enumerates ten stream kinds, such as live, audio, podcast and ad-only.
 */
package de.cyletra.vp2gen.model.source

enum class StreamType {
    VOD,
    LIVE_STREAM,
    LIVE_EVENT,
    FAST,
    AUDIO,
    AD_ONLY,
    PODCAST,
    AUDIOBOOK,
    RADIO,
    TTS
}
