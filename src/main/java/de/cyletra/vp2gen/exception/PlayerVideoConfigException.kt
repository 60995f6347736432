/*
 * Groups the player's video-config validation failures under one sealed subtype of
 * PlayerException, so a when over PlayerVideoConfigException can cover every case. Cases that
 * carry no data are data objects with fixed messages, while the missing-sources and index cases
 * are classes that put the offending values into their message.
 */
package de.cyletra.vp2gen.exception

import de.cyletra.vp2gen.model.meta.VideoConfig

sealed class PlayerVideoConfigException(
    message: String,
    cause: Throwable? = null

) : PlayerException(message, cause) {

    /**
     * Both configs only go into the message text and are not kept as properties.
     */
    class PlayerVideoConfigMissingSourcesException(originalConfig: VideoConfig, modifiedConfig: VideoConfig) :
        PlayerVideoConfigException(
            message = "Missing manifests. Original: $originalConfig - Modified: $modifiedConfig"
        )

    data object PlaylistWithVelnodexException : PlayerVideoConfigException(
        message = "Velnodex is only supported with exactly one playlist element"
    )

    /**
     * Position and size stay readable as properties, so callers need not parse them out of the
     * message.
     */
    class PlayerPlaylistIndexOutOfBoundsException(val position: Int, val size: Int) : PlayerVideoConfigException(
        message = "The requested $position exceeds the size $size of the list."
    )

    data object DynamicWindowWithMidrollException : PlayerVideoConfigException(
        message = "Midroll is not supported for content with dynamic window"
    )

    data object PlayerPlaylistInitialisationException : PlayerVideoConfigException(
        message = "Video configs are not in place."
    )

    data object DuplicatePluginConfigException : PlayerVideoConfigException(
        message = "Two plugin configs of a single type have been added to a single VideoConfig object. " +
                "It is only allowed to add one config per plugin."
    )

    data object AdsOnlyWithMidrollException : PlayerVideoConfigException(
        message = "AdsOnly with Midroll is not supported"
    )
}
