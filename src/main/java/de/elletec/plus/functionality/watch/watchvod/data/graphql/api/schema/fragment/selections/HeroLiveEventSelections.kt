/*
 * Lists, as Apollo compiled selections, the fields read for a live event shown as a hero:
 * identifiers, titles, several timestamps, category data, a permission string and four image
 * variants. selections nests images, and images nests one private list per variant. The private
 * lists therefore sit above the lists that use them, because object properties initialize in
 * declaration order and a list read before its turn would still be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveEventImages

internal object HeroLiveEventSelections {
    /**
     * Each image variant reads just a nullable url, unlike the format and movie heroes, which read
     * a non-null absoluteUri. Here both the variant and its url may be missing.
     */
    private val plainPortrait: List<CompiledField> =
        listOf(
            CompiledField.Builder(name = "url", type = GraphQLString.type).build()
        )

    private val plainHero: List<CompiledField> =
        listOf(
            CompiledField.Builder(name = "url", type = GraphQLString.type).build()
        )

    private val artworkSquare: List<CompiledField> =
        listOf(
            CompiledField.Builder(name = "url", type = GraphQLString.type).build()
        )

    private val plainLandscape: List<CompiledField> =
        listOf(
            CompiledField.Builder(name = "url", type = GraphQLString.type).build()
        )

    /**
     * All four variants are nullable LiveEventImage values inside a non-null LiveEventImages
     * container. Whether a variant is present is decided per response, so consumers have to check
     * each one for null.
     */
    private val images: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "plainPortrait",
                type = LiveEventImage.type
            ).selections(
                selections = plainPortrait
            ).build(),
            CompiledField.Builder(
                name = "plainHero",
                type = LiveEventImage.type
            ).selections(
                selections = plainHero
            ).build(),
            CompiledField.Builder(
                name = "artworkSquare",
                type = LiveEventImage.type
            ).selections(
                selections = artworkSquare
            ).build(),
            CompiledField.Builder(
                name = "plainLandscape",
                type = LiveEventImage.type
            ).selections(
                selections = plainLandscape
            ).build()
        )

    /**
     * Every field at this level is non-null, so by GraphQL's null rules a missing value in any of
     * them, for example streamEnd, nulls out the nearest nullable parent outside this selection.
     * description is aliased: the response carries it under the key liveEventDescription, so code
     * reading the response must use that key, while description remains the field name sent to the
     * server.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "contentId",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "titlePress",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "description",
                type = GraphQLString.type.notNull()
            ).alias("liveEventDescription").build(),
            CompiledField.Builder(
                name = "streamStart",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "ageRating",
                type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "availableUntil",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "displayStreamStart",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "streamEnd",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "eventCategory",
                type = EventCategory.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "eventSubCategory",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "requiredPermission",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "images",
                type = LiveEventImages.type.notNull()
            ).selections(
                selections = images
            ).build()
        )
}
