/*
 * Stores a session's values and exposes them through the MediaSession properties under other
 * names, such as listenType as source and streamContext as sourceInfo. Only metadata can change
 * after creation.
 */
package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackMetadata

data class InternalPlayable(
    private val identifier: ContentId,
    private var mediaRequest: TrackMetadata?,
    private val streamContext: StringPair,
    private val listenType: PlaybackSource
) : MediaSession {
    override val source: PlaybackSource
        get() = listenType

    override val contentId: ContentId
        get() = identifier

    /**
     * The setter writes the constructor field, so this data class's equals, hashCode and copy see
     * the new metadata.
     */
    override var metadata: TrackMetadata?
        get() = mediaRequest
        set(value) {
            mediaRequest = value
        }

    override val sourceInfo: StringPair
        get() = streamContext

}
