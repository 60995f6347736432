/*
 * Describes, as Apollo compiled selection data, the response shape of a query that fetches one
 * Format by the variable rrn, together with its metadata, cast, seasons, images and watch path.
 * Each private list is the field set of one nested object, and the lists are composed upward until
 * selections holds the single root field format. Kotlin initializes object properties in
 * declaration order, so every inner list is declared above the list that passes it to
 * selections(); a list moved below its user would still be null when the builder reads it. The
 * type wrappers mirror the schema's nullability, so an entry such as GraphQLInt.type.notNull()
 * means the response must carry a value there.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ActorV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Season
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlData

/**
 * A singleton: its lists are built once when the object is first initialized and are then shared
 * by every reader of selections.
 */
object GetFormatDetailsQuerySelections {
    /**
     * Fields of each entry in categoriesV2. Both category and number are non-null, so every
     * category object has a string and an integer.
     */
    private val __categoriesV2 = listOf(
        CompiledField.Builder(
            name = "category",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * Fields of each actor. The name field is required, while roleName has no notNull() wrapper
     * and may be null.
     */
    private val __actorsV2 = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "roleName",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * These fields are read only when a season's __typename matches AnnualSeason, and such a
     * season carries month and year instead of an ordinal. The episodeIds field is [ID!]!: the
     * list and every id in it are non-null, though the list itself may be empty.
     */
    private val __onAnnualSeason = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "numberOfEpisodes",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "month",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "year",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "episodeIds",
            type = GraphQLID.type.notNull().list().notNull()
        )
            .build()
    )

    /**
     * Counterpart for OrdinalSeason, which carries ordinal and an optional titleOverride. The id,
     * numberOfEpisodes and episodeIds fields have the same types as in the annual case, so code
     * that reads either kind can treat those three alike.
     */
    private val __onOrdinalSeason = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "ordinal",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "numberOfEpisodes",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "episodeIds",
            type = GraphQLID.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "titleOverride",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * __typename is requested next to the two type-conditioned fragments so that, for each season
     * object, the parser can tell which fragment's fields apply. A season whose type is neither
     * AnnualSeason nor OrdinalSeason matches no fragment and yields only its __typename.
     */
    private val __seasons = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "AnnualSeason",
            possibleTypes = listOf("AnnualSeason")
        )
            .selections(__onAnnualSeason)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "OrdinalSeason",
            possibleTypes = listOf("OrdinalSeason")
        )
            .selections(__onOrdinalSeason)
            .build()
    )

    /**
     * Fields of the detailHero image. Whenever the image exists, absoluteUri is required; altText
     * is optional.
     */
    private val __detailHero = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * The same two fields for artworkSquare. Each of the five image lists is a separate object
     * even though their contents are identical, so editing one changes only that image slot.
     */
    private val __artworkSquare = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Fields of the artworkPortrait image, identical in shape to detailHero.
     */
    private val __artworkPortrait = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Fields of the artworkLandscape image, identical in shape to detailHero.
     */
    private val __artworkLandscape = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Fields of the plainLandscape image, identical in shape to detailHero.
     */
    private val __plainLandscape = listOf(
        CompiledField.Builder(
            name = "absoluteUri",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "altText",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Every image slot here uses WatchImage.type without notNull(), so any of the five may be
     * absent. The watchImages object itself is required by its entry in __format.
     */
    private val __watchImages = listOf(
        CompiledField.Builder(
            name = "detailHero",
            type = WatchImage.type
        )
            .selections(__detailHero)
            .build(),
        CompiledField.Builder(
            name = "artworkSquare",
            type = WatchImage.type
        )
            .selections(__artworkSquare)
            .build(),
        CompiledField.Builder(
            name = "artworkPortrait",
            type = WatchImage.type
        )
            .selections(__artworkPortrait)
            .build(),
        CompiledField.Builder(
            name = "artworkLandscape",
            type = WatchImage.type
        )
            .selections(__artworkLandscape)
            .build(),
        CompiledField.Builder(
            name = "plainLandscape",
            type = WatchImage.type
        )
            .selections(__plainLandscape)
            .build()
    )

    /**
     * Only watchPath is requested from urlData, and it is non-null.
     */
    private val __urlData = listOf(
        CompiledField.Builder(
            name = "watchPath",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Field set of the Format object. The counts numberOfSeasons, numberOfEpisodes and
     * numberOfFreeEpisodes are required integers, while productionYear and descriptionV2 are
     * optional. Every list field (categoriesV2, genres, actorsV2, productionCountries, seasons) is
     * a non-null list of non-null items, so a format without seasons arrives as an empty list
     * rather than null. Tier, FormatType and SeasonType are named schema types taken from the
     * shared schema package.
     */
    private val __format = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "tier",
            type = Tier.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "categoriesV2",
            type = Category.type.notNull().list().notNull()
        )
            .selections(__categoriesV2)
            .build(),
        CompiledField.Builder(
            name = "emptyFormatText",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "formatType",
            type = FormatType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "genres",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "ageRating",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "productionYear",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "descriptionV2",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "actorsV2",
            type = ActorV2.type.notNull().list().notNull()
        )
            .selections(__actorsV2)
            .build(),
        CompiledField.Builder(
            name = "productionCountries",
            type = GraphQLString.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "seasonsType",
            type = SeasonType.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "numberOfSeasons",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "numberOfEpisodes",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "numberOfFreeEpisodes",
            type = GraphQLInt.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "seasons",
            type = Season.type.notNull().list().notNull()
        )
            .selections(__seasons)
            .build(),
        CompiledField.Builder(
            name = "watchImages",
            type = WatchImages.type.notNull()
        )
            .selections(__watchImages)
            .build(),
        CompiledField.Builder(
            name = "urlData",
            type = WatchUrlData.type.notNull()
        )
            .selections(__urlData)
            .build()
    )

    /**
     * The only public member is one root field, format, whose id argument is bound by name to the
     * operation variable rrn. The operation's variables must therefore supply a value called rrn.
     * Because the root field is declared with notNull(), the response is expected to contain a
     * format object.
     */
    val selections: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "format",
            type = Format.type.notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(
                    name = "id",
                    value = CompiledVariable("rrn")
                )
                    .build()
            ))
            .selections(__format)
            .build()
    )
}
