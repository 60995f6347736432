/*
 * Describes the compiled selection tree for a query that fetches continue-listening widget
 * elements for podcasts. widgetElementsContinue is called with type fixed to PODCAST and returns a
 * list whose entries are resolved by __typename. Only PodcastEpisodeWithProgress entries receive
 * fields, namely the episode and a progress record. The episode in turn pulls its parent podcast,
 * its optional next episode and an optional image sized by the imageSize variable. Lists are
 * declared from the leaves upward and linked through selections(), because the object's properties
 * initialize in declaration order and a list must exist before it is nested.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Podcast
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UploadFile
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementContinue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetElementMediaProgress

object GetWidgetsForContinueListeningPodcastQuerySelections {
    /**
     * Parent podcast of the episode, limited to id and title; it is nested under the non-null
     * podcast field.
     */
    private val podcastSelections = listOf(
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

    /**
     * Same two fields as podcastSelections, but kept as a separate list for nextEpisode.
     * nextEpisode is nullable, so the whole object may be null.
     */
    private val nextEpisodeSelections = listOf(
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

    /**
     * Leaf fields of the sized image; url is required, while altText may be null.
     */
    private val imageSelections = listOf(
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

    /**
     * The size argument comes from the imageSize variable, so each request picks the image size.
     * Both custom and the image field that holds it are nullable.
     */
    private val customImageSelections = listOf(
        CompiledField.Builder(
            name = "custom",
            type = ImageFormat.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "size",
                        value = CompiledVariable("imageSize")
                    )
                        .build()
                )
            )
            .selections(imageSelections)
            .build()
    )

    /**
     * Episode fields. Everything up to and including podcast is non-null, and nextEpisode and
     * image are the nullable branches. type uses MediaType while episodeType uses EpisodeType, two
     * separate schema types, and duration is an Int.
     */
    private val podcastEpisodeSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = MediaType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "duration",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "contentType",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "mediaTier",
            type = MediaTier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "episodeType",
            type = EpisodeType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "podcast",
            type = Podcast.type.notNull()
        )
            .selections(podcastSelections)
            .build(),
        CompiledField.Builder(
            name = "nextEpisode",
            type = PodcastEpisode.type
        )
            .selections(nextEpisodeSelections)
            .build(),
        CompiledField.Builder(
            name = "image",
            type = UploadFile.type
        )
            .selections(customImageSelections)
            .build()
    )

    /**
     * Playback progress of the episode. All four fields are non-null; progressAbsolute is an Int
     * and progressRelative a Float, and both are taken as sent rather than computed here.
     */
    private val progressSelections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "completed",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "progressAbsolute",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "progressRelative",
            type = GraphQLFloat.type.notNull()
        )
            .build()
    )

    /**
     * Body of a PodcastEpisodeWithProgress entry. podcastEpisode and progress are both non-null,
     * so an entry of that type always pairs an episode with its progress record.
     */
    private val progressWithEpisodeSelections = listOf(
        CompiledField.Builder(
            name = "podcastEpisode",
            type = PodcastEpisode.type.notNull()
        )
            .selections(podcastEpisodeSelections)
            .build(),
        CompiledField.Builder(
            name = "progress",
            type = WidgetElementMediaProgress.type.notNull()
        )
            .selections(progressSelections)
            .build()
    )

    /**
     * Each list entry reports __typename, and the fragment's fields apply only when it is
     * PodcastEpisodeWithProgress. Entries of any other WidgetElementContinue type come back with
     * __typename alone.
     */
    private val fragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "PodcastEpisodeWithProgress",
            possibleTypes = listOf("PodcastEpisodeWithProgress")
        )
            .selections(progressWithEpisodeSelections)
            .build()
    )

    /**
     * Root of the tree and the only public list. type is the literal PODCAST rather than a
     * variable, so this tree only ever requests podcast widgets. The list itself is non-null, but
     * its elements are not marked non-null.
     */
    val widgetElementsContinueSelections = listOf(
        CompiledField.Builder(
            name = "widgetElementsContinue",
            type = WidgetElementContinue.type.list().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "type",
                        value = "PODCAST"
                    )
                        .build()
                )
            )
            .selections(fragmentSelections)
            .build()
    )
}
