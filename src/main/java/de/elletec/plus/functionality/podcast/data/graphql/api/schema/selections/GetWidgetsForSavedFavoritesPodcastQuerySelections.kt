/*
 * Builds the fixed Apollo field tree for the 'GetWidgetsForSavedFavoritesPodcastQuery' operation:
 * two root fields, one listing saved podcast widgets with their details and first free episode,
 * and one listing podcast favorites with only their notification flag. The private lists are
 * nested bottom-up, each referring to lists declared above it, and getRootSelections hands out the
 * top of that tree. Property initializers in an object run in textual order, so a list must stay
 * below every list it references or that reference would be read as null.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElement

/**
 * Defines selections for the 'GetWidgetsForSavedFavoritesPodcastQuery' operation.
 */
internal object GetWidgetsForSavedFavoritesPodcastQuerySelections {
    /**
     * Leaf fields for an image: the alt text may be null, but a url is always required in the
     * response.
     */
    private val imageSelections = listOf(
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Wraps the image leaves in a nullable 'custom' field whose 'size' argument is bound to the
     * operation variable 'episodeImageSize', so the requested size is supplied when the query runs
     * rather than fixed here; it is the only variable used in this operation.
     */
    private val customImageSelections = listOf(
        CompiledField.Builder(
            name = "custom",
            type = ImageFormat.type
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "size",
                    value = CompiledVariable(
                        name = "episodeImageSize"
                    )
                ).build()
            )
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.imageSelections
        ).build()
    )

    /**
     * Episode selection: '__typename' is always requested, and the shared EpisodeSelections fields
     * apply only when the returned object is a PodcastEpisode.
     */
    private val episodeSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PodcastEpisode",
            possibleTypes = listOf(
                "PodcastEpisode"
            )
        ).selections(
            selections = EpisodeSelections.fields
        ).build()
    )

    /**
     * Podcast detail fields. 'image' and 'firstFreeEpisode' are nullable objects that reuse the
     * image and episode lists above, while the description, id, title, type and mediaTier must
     * always be present.
     */
    private val podcastSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.customImageSelections
        ).build(),
        CompiledField.Builder(
            name = "firstFreeEpisode",
            type = PodcastEpisode.type
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.episodeSelections
        ).build(),
        CompiledField.Builder(
            name = "publisher",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = MediaType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
        ).build()
    )

    /**
     * Selection for each saved widget element: any element type yields its '__typename', but only
     * a Podcast yields the podcast detail fields, so other element types come back with the type
     * name alone.
     */
    private val savedPodcastSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf(
                "Podcast"
            )
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.podcastSelections
        ).build()
    )

    /**
     * Minimal favorite data: the required id and a nullable notification flag.
     */
    private val notificationSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "getsNotified",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Favorites reuse the Podcast type condition but select only id and 'getsNotified', not the
     * full podcast details.
     */
    private val favoriteElementSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Podcast",
            possibleTypes = listOf(
                "Podcast"
            )
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.notificationSelections
        ).build()
    )

    /**
     * The favorites object exposes a nullable list 'elements' whose entries may also be null; each
     * entry uses the selection above.
     */
    private val favoriteElementsSelections = listOf(
        CompiledField.Builder(
            name = "elements",
            type = FavoriteElementV3.type.list()
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.favoriteElementSelections
        ).build()
    )

    /**
     * Both root fields pass fixed literal arguments rather than variables ('PODCAST' for the
     * widget type, 'podcast' for the content type). The widget list itself must be non-null,
     * although its entries may be null, and the favorites object must also be non-null.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "savedFavoriteWidgets",
            type = WidgetElement.type.list().notNull()
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "type",
                    value = "PODCAST"
                ).build()
            )
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.savedPodcastSelections
        ).build(),
        CompiledField.Builder(
            name = "getFavoritesV3",
            type = FavoritesV3.type.notNull()
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "contentType",
                    value = "podcast"
                ).build()
            )
        ).selections(
            selections = GetWidgetsForSavedFavoritesPodcastQuerySelections.favoriteElementsSelections
        ).build()
    )

    /**
     * Contains the top level root fields in this query
     */
    fun getRootSelections(): List<CompiledField> {
        // Returns the same list instance on every call; it is built once when the object is first
        // used.
        return rootSelections
    }
}
