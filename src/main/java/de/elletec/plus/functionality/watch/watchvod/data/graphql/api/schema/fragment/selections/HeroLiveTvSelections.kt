/*
 * Lists, as Apollo compiled selections, the fields read for a live TV programme shown as a hero:
 * its text, start and end times, the broadcasting station and three image URLs. selections nests
 * station and images, which are declared above it because object properties initialize in source
 * order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation

internal object HeroLiveTvSelections {
    /**
     * Reads the station's non-null id, name and isPremium flag.
     */
    private val station: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "name",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "isPremium",
                type = GraphQLBoolean.type.notNull()
            ).build()
        )

    /**
     * Only logoUrl is nullable; portraitUrl and landscapeUrl are non-null, and so is their
     * container, so both URLs are expected on every programme.
     */
    private val images: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "portraitUrl",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "landscapeUrl",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "logoUrl",
                type = GraphQLString.type
            ).build()
        )

    /**
     * Two fields are aliased: description arrives under the key teaserDescription and images under
     * heroImages, so code reading the response must use those keys, while the server still sees
     * the original names. Every field at this level is non-null, so by GraphQL's null rules a null
     * station or images would null out the nearest nullable parent.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "id",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "description",
                type = GraphQLString.type.notNull()
            ).alias("teaserDescription").build(),
            CompiledField.Builder(
                name = "categoryText",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "startTime",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "endTime",
                type = DateTime.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "station",
                type = LiveTvStation.type.notNull()
            ).selections(
                selections = station
            ).build(),
            CompiledField.Builder(
                name = "images",
                type = ExternalImages.type.notNull()
            ).alias("heroImages").selections(
                selections = images
            ).build()
        )
}
