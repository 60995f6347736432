/*
 * Media payload with a required interval; downloaded and offset are optional and default to null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaConsumedPayload(
    override val media: Media,
    val interval: Int,
    override val downloaded: Boolean? = null,
    val offset: Int? = null
): MediaPayload
