/*
 * Trimmed snapshot of a track holding ids, stream rights flags and an optional context;
 * MinimalTrackKt converts between it and Track.
 */
package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

data class MinimalTrack(
    val id: String,
    val title: String,
    val mediaId: String,
    val trackRightsSubscription: Boolean,
    val trackRightsAds: Boolean,
    val trackContextContainerId: String?,
    val trackContextMediaType: MediaType?,
)
