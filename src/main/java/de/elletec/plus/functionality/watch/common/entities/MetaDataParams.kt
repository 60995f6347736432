/*
 * Display metadata for a playable item; only title is required, and the other fields default to
 * null or 0.
 */
package de.elletec.plus.functionality.watch.common.entities

data class MetaDataParams(
    val title: String,
    val format: String? = null,
    val ageRating: Int = 0,
    val nextEpisodeId: String? = null,
    val duration: Int = 0,
    val station: String? = null,
) {
    /**
     * Empty companion, a target for extension functions on MetaDataParams.
     */
    companion object
}
