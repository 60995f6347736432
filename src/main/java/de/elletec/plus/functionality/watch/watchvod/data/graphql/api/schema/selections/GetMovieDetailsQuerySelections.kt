/*
 * Describes a query that loads one movie by the variable videoId, with its metadata, download
 * rights, categories, cast, five kinds of artwork and watch path. Leaf lists come first and are
 * referenced by the fields that nest them, because Kotlin initializes object properties in
 * declaration order. Each artwork kind has its own list even though all five request the same two
 * fields, so one kind can change without touching the others. getSelections returns the root list
 * built once.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ActorV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Movie
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchDigitalRight
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchUrlData

object GetMovieDetailsQuerySelections {
    /**
     * Aliases for the scalar and image types that are read repeatedly below; only their type
     * property is used.
     */
    private val intType = GraphQLInt
    private val stringType = GraphQLString
    private val watchImageType = WatchImage

    /**
     * Download rights as plain fields; each one is non-null, but the digitalRight field holding
     * them is nullable.
     */
    private val digitalRightSelections = listOf(
        CompiledField.Builder("downloadAvailabilityDays", intType.type.notNull()).build(),
        CompiledField.Builder("downloadable", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("downloadUsageHours", intType.type.notNull()).build()
    )

    private val categorySelections = listOf(
        CompiledField.Builder("category", this.stringType.type.notNull()).build(),
        CompiledField.Builder("number", this.intType.type.notNull()).build()
    )

    /**
     * An actor must have a name, while roleName and type may be null.
     */
    private val actorSelections = listOf(
        CompiledField.Builder("name", this.stringType.type.notNull()).build(),
        CompiledField.Builder("roleName", this.stringType.type).build(),
        CompiledField.Builder("type", this.stringType.type).build()
    )

    private val artworkLandscapeImageSelections = listOf(
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build(),
        CompiledField.Builder("altText", this.stringType.type).build()
    )

    private val artworkPortraitImageSelections = listOf(
        CompiledField.Builder("altText", this.stringType.type).build(),
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build()
    )

    private val detailHeroImageSelections = listOf(
        CompiledField.Builder("altText", this.stringType.type).build(),
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build()
    )

    private val artworkSquareImageSelections = listOf(
        CompiledField.Builder("altText", this.stringType.type).build(),
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build()
    )

    private val plainLandscapeImageSelections = listOf(
        CompiledField.Builder("altText", this.stringType.type).build(),
        CompiledField.Builder("absoluteUri", this.stringType.type.notNull()).build()
    )

    /**
     * Every artwork kind is nullable, so a movie may lack any of them while watchImages itself
     * stays non-null; inside each kind, absoluteUri is non-null and altText is optional.
     */
    private val watchImagesSelections = listOf(
        CompiledField.Builder("artworkLandscape", this.watchImageType.type).selections(this.artworkLandscapeImageSelections).build(),
        CompiledField.Builder("artworkPortrait", this.watchImageType.type).selections(this.artworkPortraitImageSelections).build(),
        CompiledField.Builder("detailHero", this.watchImageType.type).selections(this.detailHeroImageSelections).build(),
        CompiledField.Builder("artworkSquare", this.watchImageType.type).selections(this.artworkSquareImageSelections).build(),
        CompiledField.Builder("plainLandscape", this.watchImageType.type).selections(this.plainLandscapeImageSelections).build()
    )

    /**
     * urlData and its watchPath are both non-null, so a movie response has to carry a path.
     */
    private val urlDataSelections = listOf(
        CompiledField.Builder("watchPath", this.stringType.type.notNull()).build()
    )

    /**
     * genres and productionCountries are [String!]!: the list is non-null and holds no null
     * entries, but it may be empty. categoriesV2 and actorsV2 have the same shape with object
     * elements. The nullable scalars are descriptionV2, productionYear and durationInSecondsV2.
     */
    private val movieFieldsSelections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", this.stringType.type.notNull()).build(),
        CompiledField.Builder("genres", this.stringType.type.notNull().list().notNull()).build(),
        CompiledField.Builder("descriptionV2", this.stringType.type).build(),
        CompiledField.Builder("ageRating", this.intType.type.notNull()).build(),
        CompiledField.Builder("productionYear", this.intType.type).build(),
        CompiledField.Builder("durationInSecondsV2", this.intType.type).build(),
        CompiledField.Builder("digitalRight", WatchDigitalRight.type)
            .selections(digitalRightSelections)
            .build(),
        CompiledField.Builder("productionCountries", this.stringType.type.notNull().list().notNull()).build(),
        CompiledField.Builder("categoriesV2", Category.type.notNull().list().notNull()).selections(categorySelections).build(),
        CompiledField.Builder("tier", Tier.type.notNull()).build(),
        CompiledField.Builder("actorsV2", ActorV2.type.notNull().list().notNull()).selections(actorSelections).build(),
        CompiledField.Builder("watchImages", WatchImages.type.notNull()).selections(watchImagesSelections).build(),
        CompiledField.Builder("urlData", WatchUrlData.type.notNull()).selections(this.urlDataSelections).build()
    )

    /**
     * movie is non-null, and its id argument is bound to the variable videoId, which the operation
     * must supply.
     */
    private val movieQuerySelections = listOf(
        CompiledField.Builder("movie", Movie.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("videoId")).build()))
            .selections(movieFieldsSelections)
            .build()
    )

    fun getSelections() = this.movieQuerySelections
}
