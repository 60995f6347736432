/*
 * Describes, as Apollo compiled selections, the fields fetched for a movie search result:
 * identifying scalars, genres, categories and portrait and landscape artwork. Each private list is
 * attached to its parent field through selections(), and the public selections list is what the
 * search query objects plug in under their Movie type condition. The object initializes its vals
 * in declaration order, so each child list is declared before the field that embeds it.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

object SearchWatchMovieFieldsSelections {
    /**
     * Selections under each categoriesV2 entry; only the required category string is fetched.
     */
    private val categorySelections = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Fields for artworkPortrait: absoluteUri must be present, while altText may come back null.
     */
    private val portraitImageSelections = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Same two fields as the portrait list, kept as a separate list for artworkLandscape.
     */
    private val landscapeImageSelections = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Both artwork fields use the nullable WatchImage type, so a movie can lack either image even
     * though watchImages itself is declared non-null.
     */
    private val watchImagesSelections = listOf(
        CompiledField.Builder(
            name = "artworkPortrait",
            type = WatchImage.type
        ).selections(portraitImageSelections).build(),
        CompiledField.Builder(
            name = "artworkLandscape",
            type = WatchImage.type
        ).selections(landscapeImageSelections).build()
    )

    /**
     * Nullability is built inside out: genres is GraphQLString.type.notNull().list().notNull(),
     * which is [String!]!, so the list and every entry must be present. Among the scalars here,
     * only durationInSecondsV2 and descriptionV2 are nullable.
     */
    val selections = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "durationInSecondsV2",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "ageRating",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "genres",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "categoriesV2",
            type = Category.type.notNull().list().notNull()
        ).selections(categorySelections).build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        ).selections(watchImagesSelections).build()
    )
}
