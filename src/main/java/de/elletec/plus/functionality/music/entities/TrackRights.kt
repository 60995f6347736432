package de.elletec.plus.functionality.music.entities

data class TrackRights(
    val streamAds: Boolean,
    val streamSub: Boolean,
) {
    /** Either right lets the track be streamed. */
    val canStream: Boolean
        get() = streamAds || streamSub
}
