/*
 * Declares the GraphQL union RecommendationElement, built from the type objects of its twelve
 * possible member types.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.UnionType

class RecommendationElement {

    companion object {
        private val types = arrayOf(
            DeezerAudiobook.type,
            Episode.type,
            Format.type,
            LiveEvent.type,
            LiveTvProgramTeaser.type,
            Movie.type,
            MusicAlbum.type,
            MusicArtist.type,
            MusicPlaylist.type,
            Podcast.type,
            PodcastEpisode.type,
            PrhAudiobook.type,
        )
        /**
         * The spread passes the array as UnionType's vararg members, keeping the listed order.
         */
        val type = UnionType("RecommendationElement", *types)
    }

}
