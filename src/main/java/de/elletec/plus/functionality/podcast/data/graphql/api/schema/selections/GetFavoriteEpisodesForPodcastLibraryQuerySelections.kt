/*
 * Describes, as an Apollo compiled selection tree, a favorites query whose elements are read as
 * podcast episodes. The leaves come first and are nested inward. __podcast, __nextEpisode and
 * __image feed the __episode type-conditioned fragment. __elements wraps that fragment in a list,
 * and __root attaches the list under getFavoritesV3; selections exposes only that root. Apollo
 * walks this tree with the operation's variables, contentType and episodeImageSize, to read or
 * write response data, for instance against its normalized cache. Each initializer reads the ones
 * declared above it, so declaration order matters.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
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
 * Holds no mutable state: every val is built once, when the object is first accessed, and only
 * selections is visible outside.
 */
object GetFavoriteEpisodesForPodcastLibraryQuerySelections {
    /**
     * Non-null podcast reference inside each matching episode, limited to id and title. It must
     * stay declared above __episode, which lists it, because object initializers run top to
     * bottom.
     */
    private val __podcast = CompiledField.Builder(
        name = "podcast",
        type = Podcast.type.notNull()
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

    /**
     * Nullable link to another episode carrying only id and title. When the value is null, nothing
     * beneath it is read. Like __podcast, it has to be initialized before __episode.
     */
    private val __nextEpisode = CompiledField.Builder(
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

    /**
     * Optional episode artwork. custom takes its size argument from the episodeImageSize variable
     * when the operation runs, so no size is fixed here. Arguments are part of a field's cache
     * key, so responses fetched with two different sizes are stored apart rather than overwriting
     * each other. Inside custom, url is non-null and altText may be null.
     */
    private val __image = CompiledField.Builder(
        name = "image",
        type = UploadFile.type
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "custom",
                    type = ImageFormat.type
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
                    .selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "altText",
                                type = GraphQLString.type
                            )
                                .build(),
                            CompiledField.Builder(
                                name = "url",
                                type = GraphQLString.type.notNull()
                            )
                                .build()
                        )
                    )
                    .build()
            )
        )
        .build()

    /**
     * Applies only when an element's __typename equals PodcastEpisode, the single entry in
     * possibleTypes. Example: an element reporting __typename Podcast skips all thirteen scalar
     * fields and the three nested objects, so only __typename is read for it. Every scalar here is
     * declared non-null, so a matching element must supply all thirteen.
     */
    private val __episode = CompiledFragment.Builder(
        typeCondition = "PodcastEpisode",
        possibleTypes = listOf("PodcastEpisode")
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "contentSource",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "contentType",
                    type = GraphQLString.type.notNull()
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
                    name = "episodeNumber",
                    type = GraphQLInt.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "releaseDate",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "title",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "type",
                    type = MediaType.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "url",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "mediaTier",
                    type = MediaTier.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "canonicalUrl",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "episodeType",
                    type = EpisodeType.type.notNull()
                )
                    .build(),
                __podcast,
                __nextEpisode,
                __image
            )
        )
        .build()

    /**
     * Both the list and its entries are nullable, because neither CompiledListType nor
     * FavoriteElementV3.type is wrapped in notNull. __typename is selected for every entry because
     * it decides whether __episode applies. Without it, the fragment would have no type to match
     * against.
     */
    private val __elements = CompiledField.Builder(
        name = "elements",
        type = CompiledListType(
            ofType = FavoriteElementV3.type
        )
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                __episode
            )
        )
        .build()

    /**
     * Root field getFavoritesV3, with contentType bound to the contentType variable. When that
     * variable is podcast, this is the same field and argument as the podcast-library favorites
     * query, which passes the literal podcast, so both resolve to one cache key.
     */
    private val __root = CompiledField.Builder(
        name = "getFavoritesV3",
        type = FavoritesV3.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "contentType",
                    value = CompiledVariable("contentType")
                )
                    .build()
            )
        )
        .selections(
            selections = listOf(
                __elements
            )
        )
        .build()

    /**
     * Single-entry list exposing only the root. Callers reach the whole tree through it and never
     * through the private vals.
     */
    val selections: List<CompiledField> = listOf(__root)
}
