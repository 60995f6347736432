package de.elletec.plus.functionality.watch.livetv.data

/**
 * Wraps all filters for the livetv graphql endpoint.
 *
 * @param stationIds The station ids.
 * @param includeBroadcastChannels Whether or not to include broadcast channels.
 * @param includeFastChannels Whether or not to include fast channels.
 * @param includeVodMetadata Whether or not to include vod metadata.
 */
data class LiveTvStationsFilter(
    val stationIds: List<String>? = null,
    val includeBroadcastChannels: Boolean = false,
    val includeFastChannels: Boolean = false,
    val includeVodMetadata: Boolean = false,
)
