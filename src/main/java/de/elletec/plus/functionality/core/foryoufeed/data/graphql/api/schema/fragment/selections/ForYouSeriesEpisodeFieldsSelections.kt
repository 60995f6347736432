/*
 * Describes, as an Apollo compiled selection tree, the fields fetched for a series episode in the
 * feed: id, title, a nullable descriptionV2 and the episode's default image. The nested image
 * lists are declared above selections because object properties initialize in order and selections
 * captures them.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImagesEpisode

object ForYouSeriesEpisodeFieldsSelections {

    /**
     * One named type is reused for every string field. Each notNull() call wraps it for a single
     * field without changing the shared value.
     */
    private val stringType = GraphQLString.type

    /**
     * The absoluteUri field is required whenever the default image exists, while altText may be
     * null.
     */
    private val defaultImage: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "altText",
                    type = stringType,
                ).build(),
            CompiledField
                .Builder(
                    name = "absoluteUri",
                    type = stringType.notNull(),
                ).build()
        )

    /**
     * Only the default image is selected. The image itself is nullable even though watchImages
     * above it is not, so a response can carry watchImages with default set to null.
     */
    private val watchImages: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "default",
                    type = WatchImage.type,
                )
                .selections(defaultImage)
                .build()
        )

    val selections: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "id",
                    type = GraphQLID.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "title",
                    type = stringType.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "descriptionV2",
                    type = stringType,
                ).build(),
            CompiledField
                .Builder(
                    name = "watchImages",
                    type = WatchImagesEpisode.type.notNull(),
                )
                .selections(watchImages)
                .build()
        )
}
