package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.core.media.Track

interface PlaybackStateSource {
    /**
     * Null means there is no current state to report.
     */
    fun snapshot(): Track?
}
