package de.cyletra.player.ui.concurrentStreamCheck

import de.cyletra.vp2gen.model.source.StreamType

/**
 * Maps [StreamType] to the appropriate [ConcurrentStreamPurpose] for PPP API requests.
 */
internal object StreamTypeMapper {

    /**
     * Returns the appropriate [ConcurrentStreamPurpose] for the given [type].
     *
     * - [StreamType.AUDIO], [StreamType.PODCAST], [StreamType.AUDIOBOOK],
     *   [StreamType.RADIO], [StreamType.TTS] -> [ConcurrentStreamPurpose.AUDIOBOOKS]
     * - [StreamType.VOD], [StreamType.LIVE_EVENT], [StreamType.LIVE_STREAM],
     *   [StreamType.FAST], [StreamType.AD_ONLY] -> [ConcurrentStreamPurpose.WATCH]
     */
internal fun purposeFor(type: StreamType): ConcurrentStreamPurpose = when (type) {
    // This when is exhaustive, so a new StreamType will not compile until it is mapped here.
    StreamType.AUDIO,
    StreamType.PODCAST,
    StreamType.AUDIOBOOK,
    StreamType.RADIO,
    StreamType.TTS -> ConcurrentStreamPurpose.AUDIOBOOKS

    // AD_ONLY has no audio or video purpose of its own and is sent as WATCH.
    StreamType.VOD,
    StreamType.LIVE_EVENT,
    StreamType.LIVE_STREAM,
    StreamType.FAST,
    StreamType.AD_ONLY -> ConcurrentStreamPurpose.WATCH
}
}
