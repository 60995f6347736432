/*
 * Lists, as Apollo compiled selections, the fields read for a movie shown as a hero: identifiers,
 * tier, title, genres, age rating, an optional duration, categories, an optional description and
 * production year, and four optional image variants. The shape follows the format hero closely,
 * but it drops format-only fields such as formatType and numberOfSeasons and adds
 * durationInSecondsV2. Private lists are declared above the lists that use them, because object
 * properties initialize in declaration order and a list read before its turn would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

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

internal object HeroMovieSelections {
    /**
     * Each categoriesV2 entry reads a non-null category string and a non-null number.
     */
    private val categoryField: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "category",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "number",
                type = GraphQLInt.type.notNull()
            ).build()
        )

    /**
     * Unlike the format hero, every variant here reads a nullable altText beside the non-null
     * absoluteUri. plainLandscape lists altText first but reads the same two fields.
     */
    private val plainPortrait: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "altText",
                type = GraphQLString.type
            ).build()
        )

    private val plainHero: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "altText",
                type = GraphQLString.type
            ).build()
        )

    private val artworkSquare: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "altText",
                type = GraphQLString.type
            ).build()
        )

    private val plainLandscape: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "altText",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build()
        )

    /**
     * Each variant is a nullable WatchImage, so a movie may arrive without, say, a plainHero,
     * while WatchImages itself is non-null. When a variant is null, its absoluteUri is not read.
     */
    private val watchImage: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "plainPortrait",
                type = WatchImage.type
            ).selections(
                selections = plainPortrait
            ).build(),
            CompiledField.Builder(
                name = "plainHero",
                type = WatchImage.type
            ).selections(
                selections = plainHero
            ).build(),
            CompiledField.Builder(
                name = "artworkSquare",
                type = WatchImage.type
            ).selections(
                selections = artworkSquare
            ).build(),
            CompiledField.Builder(
                name = "plainLandscape",
                type = WatchImage.type
            ).selections(
                selections = plainLandscape
            ).build()
        )

    /**
     * genres and categoriesV2 are non-null lists of non-null items ([String!]! and [Category!]!),
     * so an empty list is allowed but a null entry is not. durationInSecondsV2, description and
     * productionYear are the nullable scalars and may be missing for any movie. A null in any
     * other field here would, by GraphQL's null rules, null the nearest nullable parent.
     */
    val selections: List<CompiledField> =
        listOf(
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
                name = "genres",
                type = GraphQLString.type.notNull().list().notNull()
            ).build(),
            CompiledField.Builder(
                name = "ageRating",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "durationInSecondsV2",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "categoriesV2",
                type = Category.type.notNull().list().notNull()
            ).selections(
                selections = categoryField
            ).build(),
            CompiledField.Builder(name = "description", type = GraphQLString.type).build(),
            CompiledField.Builder(name = "productionYear", type = GraphQLInt.type).build(),
            CompiledField.Builder(
                name = "watchImages",
                type = WatchImages.type.notNull()
            ).selections(
                selections = watchImage
            ).build()
        )
}
