/*
 * Describes the response shape of the paged episode-list query as Apollo compiled selections. The
 * non-null podcast root is found by the podcastId variable and returns its episode count plus one
 * episodes result chosen by the offset, sort and take variables. Each episode item carries
 * metadata, its podcast's id and title, a reference to the next episode, and an image sized by the
 * size variable. The init block builds the leaf lists first, then episodeFields, itemsSelections
 * and episodesFields in that order, each nesting the one before. rootFields wraps the last of
 * these and is what Apollo walks when storing or reading this query's data in a normalized cache.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

/**
 * All lists are assigned once, on first access to the object, and stay unchanged afterwards.
 */
object GetPodcastEpisodesQuerySelections {
    /**
     * Used for the first of two podcast entries in episodeFields; the second uses
     * podcastTitleFields. GraphQL merges fields with the same response name, so each item's
     * podcast ends up carrying both id and title.
     */
    private val podcastIdFields: List<CompiledField>

    private val podcastTitleFields: List<CompiledField>

    /**
     * Nullable at its parent: an episode without a successor yields null, otherwise both id and
     * title are present.
     */
    private val nextEpisodeFields: List<CompiledField>

    private val imageFields: List<CompiledField>

    private val imageSelections: List<CompiledField>

    private val episodeFields: List<CompiledField>

    private val itemsSelections: List<CompiledField>

    private val episodesFields: List<CompiledField>

    /**
     * Order inside this block matters. Each list is referenced only after it has been assigned
     * above, and rootFields, declared below, reads episodesFields only after the block has
     * finished.
     */
    init {
        podcastIdFields =
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
            )

        podcastTitleFields =
            listOf(
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull(),
                ).build(),
            )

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

        // The size argument is bound to a variable simply named size. All items of a page share
        // this one selection tree, so every item's image is resolved with the same size value from
        // the operation's variables.
        imageSelections =
            listOf(
                CompiledField.Builder(
                    name = "custom",
                    type = ImageFormat.type,
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "size",
                            value = CompiledVariable("size"),
                        ).build(),
                    ),
                ).selections(
                    selections = imageFields,
                ).build(),
            )

        // Fields of each episode in the page. Compared with the single-episode query, this list
        // leaves out contentSource, contentType and type. Only nextEpisode and image are nullable
        // here; all other entries, both podcast entries included, are non-null.
        episodeFields =
            listOf(
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "podcast",
                    type = Podcast.type.notNull(),
                ).selections(
                    selections = podcastIdFields,
                ).build(),
                CompiledField.Builder(
                    name = "title",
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
                    name = "url",
                    type = GraphQLString.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "releaseDate",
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
                    selections = podcastTitleFields,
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

        // Wraps the episode fields as the items list of the episodes object. The list is non-null,
        // while its elements are not marked notNull and may be null.
        itemsSelections =
            listOf(
                CompiledField.Builder(
                    name = "items",
                    type = PodcastEpisode.type.list().notNull(),
                ).selections(
                    selections = episodeFields,
                ).build(),
            )

        // Fields read on the podcast itself: its numberOfEpisodes total and the episodes result.
        // offset, sort and take are each bound to an operation variable of the same name, and
        // argument values take part in a field's identity. For example, offset 0 with take 10 and
        // offset 10 with take 10 are stored as two separate episodes entries under one podcast in
        // a normalized cache.
        episodesFields =
            listOf(
                CompiledField.Builder(
                    name = "numberOfEpisodes",
                    type = GraphQLInt.type.notNull(),
                ).build(),
                CompiledField.Builder(
                    name = "episodes",
                    type = PodcastEpisodes.type.notNull(),
                ).arguments(
                    listOf(
                        CompiledArgument.Builder(
                            name = "offset",
                            value = CompiledVariable("offset"),
                        ).build(),
                        CompiledArgument.Builder(
                            name = "sort",
                            value = CompiledVariable("sort"),
                        ).build(),
                        CompiledArgument.Builder(
                            name = "take",
                            value = CompiledVariable("take"),
                        ).build(),
                    ),
                ).selections(
                    selections = itemsSelections,
                ).build(),
            )
    }

    /**
     * Root field podcast, non-null, with its id taken from the podcastId variable. Unlike the
     * details query, it selects only episodesFields, so no description, categories or image are
     * read at the podcast level.
     */
    val rootFields: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "podcast",
                type = Podcast.type.notNull(),
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("podcastId"),
                    ).build(),
                ),
            ).selections(
                selections = episodesFields,
            ).build(),
        )
}
