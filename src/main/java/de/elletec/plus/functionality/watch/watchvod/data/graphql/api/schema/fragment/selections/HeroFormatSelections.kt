/*
 * Lists, as Apollo compiled selections, the fields read for a format shown as a hero: scalar
 * details, a categories list and four optional image variants. The public selections list nests
 * the private lists through selections(...) calls. categoriesV2 pulls in categoryField, and
 * watchImages pulls in watchImages, which in turn pulls in one list per image variant. Each
 * private list must stay declared above the lists that use it, since object properties initialize
 * in source order and a list read early would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

internal object HeroFormatSelections {
    /**
     * Read for every element of categoriesV2; both fields are non-null, so every category entry
     * carries a name and a number.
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
     * artworkSquare, plainHero and plainPortrait each read only a non-null absoluteUri;
     * plainLandscape below also reads a nullable altText.
     */
    private val artworkSquare: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build()
        )

    private val plainHero: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
            ).build()
        )

    private val plainPortrait: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "absoluteUri",
                type = GraphQLString.type.notNull()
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
     * The four variants are nullable WatchImage values inside a non-null WatchImages container, so
     * any variant may be absent. When a variant is null, its absoluteUri is not read, even though
     * that field is marked non-null.
     */
    private val watchImages: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "artworkSquare",
                type = WatchImage.type
            ).selections(
                selections = artworkSquare
            ).build(),
            CompiledField.Builder(
                name = "plainHero",
                type = WatchImage.type
            ).selections(
                selections = plainHero
            ).build(),
            CompiledField.Builder(
                name = "plainPortrait",
                type = WatchImage.type
            ).selections(
                selections = plainPortrait
            ).build(),
            CompiledField.Builder(
                name = "plainLandscape",
                type = WatchImage.type
            ).selections(
                selections = plainLandscape
            ).build()
        )

    /**
     * Types wrap inside out: GraphQLString.notNull().list().notNull() is [String!]!, so neither
     * the genres list nor any entry may be null, though an empty list is still allowed;
     * categoriesV2 follows the same pattern with objects. description and productionYear are the
     * only nullable fields at this level. By GraphQL's null rules, a null in any non-null field
     * here, such as title, propagates to the nearest nullable parent outside this selection.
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
                name = "formatType",
                type = FormatType.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "numberOfSeasons",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "seasonsType",
                type = SeasonType.type.notNull()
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
                selections = watchImages
            ).build()
        )
}
