package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.UnionType

class RecommendationElement {

    companion object {
        /**
         * Members of the union. Reading them here makes each listed companion build its type
         * first.
         */
        private val types = arrayOf(
            DeezerAudiobook.getType(),
            Episode.getType(),
            Format.getType(),
            LiveEvent.getType(),
            LiveTvProgramTeaser.getType(),
            Movie.getType(),
            MusicAlbum.getType(),
            MusicArtist.getType(),
            MusicPlaylist.getType(),
            Podcast.getType(),
            PodcastEpisode.getType(),
            PrhAudiobook.getType(),
        )
        val type = UnionType("RecommendationElement", *types)
    }

}
