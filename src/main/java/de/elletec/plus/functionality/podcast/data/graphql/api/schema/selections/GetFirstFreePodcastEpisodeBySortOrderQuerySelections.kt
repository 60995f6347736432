/*
 * Describes a query that looks up one podcast by the podcastId variable and reads its first free
 * episode, chosen through the sort variable. Along with the episode's own fields, it reads the
 * episode's podcast id, a following episode's id and title, and sized artwork. The whole tree is
 * built inline in one val, so the members do not depend on each other's declaration order. Three
 * variables drive it: podcastId, sort and episodeImageSize. Each is resolved from the operation's
 * variables when Apollo walks the tree, for instance to read or write its normalized cache, and
 * each becomes part of the cache key of the field that takes it.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

/**
 * Stateless holder: its single private val is built once, on first access, and exposed through
 * selections.
 */
object GetFirstFreePodcastEpisodeBySortOrderQuerySelections {
    /**
     * Root podcast field, non-null and keyed by the id argument. Inside it, firstFreeEpisode is
     * nullable, and a null result leaves nothing beneath it to read. Because sort is an argument
     * of firstFreeEpisode, calls with different sort values land in different cache entries under
     * the same podcast, so switching the order does not overwrite an earlier answer. The nested
     * podcast reads back only id, and nextEpisode brings only id and title. In image.custom the
     * selections are set before the arguments; both still attach to the same builder. There, url
     * is non-null and altText is nullable.
     */
    private val __podcast = CompiledField.Builder(
        name = "podcast",
        type = Podcast.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("podcastId")
                )
                    .build()
            )
        )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "firstFreeEpisode",
                    type = PodcastEpisode.type
                )
                    .arguments(
                        listOf(
                            CompiledArgument.Builder(
                                name = "sort",
                                value = CompiledVariable("sort")
                            )
                                .build()
                        )
                    )
                    .selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "id",
                                type = GraphQLID.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "description",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "duration",
                                type = GraphQLInt.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "releaseDate",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "episodeNumber",
                                type = GraphQLInt.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "title",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "url",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "podcast",
                                type = Podcast.type.notNull()
                            )
                                .selections(
                                    selections = listOf(
                                        CompiledField.Builder(
                                            name = "id",
                                            type = GraphQLID.type.notNull()
                                        )
                                            .build()
                                    )
                                )
                                .build(),
                            CompiledField.Builder(
                                name = "image",
                                type = UploadFile.type
                            )
                                .selections(
                                    selections = listOf(
                                        CompiledField.Builder(
                                            name = "custom",
                                            type = ImageFormat.type
                                        )
                                            .selections(
                                                selections = listOf(
                                                    CompiledField.Builder(
                                                        name = "url",
                                                        type = GraphQLString.type.notNull()
                                                    )
                                                        .build(),
                                                    CompiledField.Builder(
                                                        name = "altText",
                                                        type = GraphQLString.type
                                                    )
                                                        .build()
                                                )
                                            )
                                            .arguments(
                                                listOf(
                                                    CompiledArgument.Builder(
                                                        name = "size",
                                                        value = CompiledVariable("episodeImageSize")
                                                    )
                                                        .build()
                                                )
                                            )
                                            .build()
                                    )
                                )
                                .build(),
                            CompiledField.Builder(
                                name = "episodeType",
                                type = EpisodeType.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "canonicalUrl",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "contentSource",
                                type = GraphQLString.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "mediaTier",
                                type = MediaTier.type.notNull()
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "nextEpisode",
                                type = PodcastEpisode.type
                            )
                                .selections(
                                    selections = listOf(
                                        CompiledField.Builder(
                                            name = "id",
                                            type = GraphQLID.type.notNull()
                                        )
                                            .build(),
                                        CompiledField.Builder(
                                            name = "title",
                                            type = GraphQLString.type.notNull()
                                        )
                                            .build()
                                    )
                                )
                                .build()
                        )
                    )
                    .build()
            )
        )
        .build()

    /**
     * Makes the podcast field the only root selection. The episode is reachable only through it,
     * so an operation using this tree needs podcastId together with sort and episodeImageSize.
     */
    val selections: List<CompiledField> = listOf(__podcast)
}
