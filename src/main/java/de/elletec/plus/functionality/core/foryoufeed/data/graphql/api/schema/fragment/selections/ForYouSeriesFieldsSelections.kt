/*
 * Lists the fields requested for a series in the feed, as an Apollo compiled selection tree. These
 * cover id and text, numbered categories, genres, production year, a portrait artwork image, tier
 * and season count. The nested lists sit above selections because the object's properties
 * initialize from top to bottom. In the feed query, this tree is applied to elements whose
 * __typename is Format.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

object ForYouSeriesFieldsSelections {

    /**
     * These named types are shared by several fields. Each notNull() call wraps them for one field
     * without changing the shared value.
     */
    private val stringType = GraphQLString.type
    private val intType = GraphQLInt.type

    /**
     * Each categoriesV2 entry carries a category string and a number, and both are required.
     * Neither can be missing on an entry that exists.
     */
    private val categories: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "category",
                    type = stringType.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "number",
                    type = intType.notNull(),
                ).build()
        )

    /**
     * This has the same shape as the episode's default image: absoluteUri is required and altText
     * is nullable.
     */
    private val artworkPortrait: List<CompiledSelection> =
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
     * Only the portrait artwork is selected. It is nullable inside a non-null watchImages, so a
     * series may arrive without any artwork.
     */
    private val watchImages: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "artworkPortrait",
                    type = WatchImage.type,
                )
                .selections(artworkPortrait)
                .build()
        )

    /**
     * The types [Category!]! and [String!]! make categoriesV2 and genres non-null lists with
     * non-null entries, though either list may be empty. The productionYear and descriptionV2
     * fields are the only nullable scalars here, and numberOfSeasons is always present.
     */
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
                    name = "categoriesV2",
                    type = Category.type.notNull().list().notNull(),
                )
                .selections(categories)
                .build(),
            CompiledField
                .Builder(
                    name = "genres",
                    type = stringType.notNull().list().notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "productionYear",
                    type = intType,
                ).build(),
            CompiledField
                .Builder(
                    name = "watchImages",
                    type = WatchImages.type.notNull(),
                )
                .selections(watchImages)
                .build(),
            CompiledField
                .Builder(
                    name = "tier",
                    type = Tier.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "numberOfSeasons",
                    type = intType.notNull(),
                ).build()
        )
}
