/*
 * Describes the selection tree for a favorites query that reads each favorite as a podcast. The
 * pieces are built bottom-up: __image and __firstFreeEpisode feed the Podcast fragment __podcast,
 * which __elements applies to each list entry. __root attaches that list under getFavoritesV3,
 * with contentType fixed to the literal podcast. The first free episode reuses
 * EpisodeSelections.fields instead of listing episode fields, so its shape follows that shared
 * list. Among the selections written out here, episodeImageSize is the only variable.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections.EpisodeSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoriteElementV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FavoritesV3
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile

/**
 * Stateless holder: the vals are built once, on first access and in declaration order, and only
 * selections is public.
 */
object GetFavoritesForPodcastLibraryQuerySelections {
    /**
     * Podcast cover image sized through the episodeImageSize variable. Because arguments go into
     * the cache key, each distinct size value gets its own cached entry. It must be declared above
     * __podcast, which reads it during initialization.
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
     * Nullable first free episode of the podcast. __typename is selected next to a fragment whose
     * only possible type is PodcastEpisode, so the fragment's fields apply when the returned
     * object reports that type. The fragment body is EpisodeSelections.fields, so any change to
     * that shared list changes what this query reads.
     */
    private val __firstFreeEpisode = CompiledField.Builder(
        name = "firstFreeEpisode",
        type = PodcastEpisode.type
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledFragment.Builder(
                    typeCondition = "PodcastEpisode",
                    possibleTypes = listOf("PodcastEpisode")
                )
                    .selections(
                        selections = EpisodeSelections.fields
                    )
                    .build()
            )
        )
        .build()

    /**
     * A type-conditioned fragment, not a field: it applies only to elements whose __typename is
     * Podcast. Example: an element reporting PodcastEpisode keeps just its __typename and none of
     * these fields. description, id, title, type and mediaTier are non-null, while image,
     * firstFreeEpisode, getsNotified and publisher may be null. It must follow __image and
     * __firstFreeEpisode in declaration order.
     */
    private val __podcast = CompiledFragment.Builder(
        typeCondition = "Podcast",
        possibleTypes = listOf("Podcast")
    )
        .selections(
            selections = listOf(
                CompiledField.Builder(
                    name = "description",
                    type = GraphQLString.type.notNull()
                )
                    .build(),
                CompiledField.Builder(
                    name = "id",
                    type = GraphQLID.type.notNull()
                )
                    .build(),
                __image,
                __firstFreeEpisode,
                CompiledField.Builder(
                    name = "getsNotified",
                    type = GraphQLBoolean.type
                )
                    .build(),
                CompiledField.Builder(
                    name = "publisher",
                    type = GraphQLString.type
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
                    name = "mediaTier",
                    type = MediaTier.type.notNull()
                )
                    .build()
            )
        )
        .build()

    /**
     * Nullable list of nullable favorite elements. __typename is read for each entry so that
     * __podcast can be matched against it.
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
                __podcast
            )
        )
        .build()

    /**
     * contentType is a literal here, not a variable, so this tree always requests podcast
     * favorites. Requesting another content type would need a different argument value in code.
     */
    private val __root = CompiledField.Builder(
        name = "getFavoritesV3",
        type = FavoritesV3.type.notNull()
    )
        .arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "contentType",
                    value = "podcast"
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
     * Exposes only the root; the image, episode and fragment pieces are reachable solely through
     * it.
     */
    val selections: List<CompiledField> = listOf(__root)
}
