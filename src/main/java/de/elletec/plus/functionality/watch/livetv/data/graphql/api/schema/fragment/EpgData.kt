/*
 * Holds one EPG fragment result: required station, title, description and start/end instants,
 * optional extras, and an optional chain of nested objects that leads to genres and a landscape
 * artwork URI.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import kotlinx.datetime.Instant

data class EpgData(
    val stationId: String,
    val title: String,
    val episodeTitle: String?,
    val description: String,
    val imageUrl: String?,
    val type: EpgType?,
    val startPublished: Instant,
    val endPublished: Instant,
    val vodMetadata: VodMetadata?,
) : Fragment.Data {
    /**
     * onEpisode is filled only when __typename matched Episode during parsing; for other types
     * only __typename is kept.
     */
    data class VodMetadata(
        val __typename: String,
        val onEpisode: OnEpisode?,
    )

    data class OnEpisode(
        val format: Format?,
    )

    data class Format(
        val genres: List<String>,
        val watchImages: WatchImages,
    )

    data class WatchImages(
        val artworkLandscape: ArtworkLandscape?,
    )

    data class ArtworkLandscape(
        val absoluteUri: String,
    )
}
