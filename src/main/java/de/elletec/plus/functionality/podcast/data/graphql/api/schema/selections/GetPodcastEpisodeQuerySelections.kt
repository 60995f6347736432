/*
 * Describes, as Apollo compiled selections, the response shape of the single-episode query. The
 * non-null podcastEpisode root is found by the podcastEpisodeId variable. It carries playback and
 * metadata fields, a short reference to its podcast and to the next episode, and an optional image
 * sized by the imageSize variable. The init block assigns the leaf lists first and nests them into
 * episodeFields, which rootFields wraps. Apollo walks rootFields when it stores this query's data
 * in a normalized cache or reads it back.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

/**
 * Every list is assigned once, on first access to the object, and never changes afterwards.
 */
object GetPodcastEpisodeQuerySelections {
    private val podcastFields: List<CompiledField>

    private val nextEpisodeFields: List<CompiledField>

    private val imageFields: List<CompiledField>

    private val imageSelections: List<CompiledField>

    private val episodeFields: List<CompiledField>

    init {
        // The parent podcast is reduced to id and title, both non-null. The podcast field in this
        // query therefore brings no image, categories or episodes.
        podcastFields =
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull(),
                ).build(),
            )

        // The same two fields are used for nextEpisode. That field is nullable at its parent, so
        // an episode with no successor yields null there, while id and title are guaranteed
        // whenever a next episode is present.
        nextEpisodeFields =
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull(),
                ).build(),
            )

        // url is non-null inside a present custom image; altText may be null.
        imageFields =
            listOf(
                CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "altText",
                    type = GraphQLString.type,
                ).build(),
            )

        // The size argument is bound to a variable named imageSize, not coverImageSize as in the
        // details query. The variables of this operation must carry the name used here for the
        // argument to resolve. Different sizes become separate custom entries in a normalized
        // cache.
        imageSelections =
            listOf(
                CompiledField.Builder(
                    name = "custom",
                    type = ImageFormat.type,
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "size",
                            value = CompiledVariable("imageSize"),
                        ).build(),
                    ),
                ).selections(
                    selections = imageFields,
                ).build(),
            )

        // Of the episode's direct fields, only nextEpisode and image are nullable; every other
        // one, including podcast, is marked notNull. duration and episodeNumber are Int values.
        // releaseDate is a plain String rather than a date type, so any parsing of it is left to
        // the code that reads the result.
        episodeFields =
            listOf(
                CompiledField.Builder(
                    name = "contentSource",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "contentType",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "description",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "duration",
                    type = GraphQLInt.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "episodeNumber",
                    type = GraphQLInt.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "releaseDate",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "type",
                    type = MediaType.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "mediaTier",
                    type = MediaTier.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "canonicalUrl",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "episodeType",
                    type = EpisodeType.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "podcast",
                    type = Podcast.type.notNull(),
                ).selections(
                    selections = podcastFields,
                ).build(),
                CompiledField.Builder(
                    name = "nextEpisode",
                    type = PodcastEpisode.type,
                ).selections(
                    selections = nextEpisodeFields,
                ).build(),
                CompiledField.Builder(
                    name = "image",
                    type = UploadFile.type,
                ).selections(
                    selections = imageSelections,
                ).build(),
            )
    }

    /**
     * Root field podcastEpisode, non-null, with its id argument bound to the podcastEpisodeId
     * variable. It is declared after the init block, so episodeFields is already assigned when
     * this initializer runs.
     */
    val rootFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "podcastEpisode",
                type = PodcastEpisode.type.notNull(),
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("podcastEpisodeId"),
                    ).build(),
                ),
            ).selections(
                selections = episodeFields,
            ).build(),
        )
}
