/*
 * Describes the Apollo compiled selections for a movie in the For You feed: top-level scalar
 * fields plus nested objects built from the private lists above the public one. Categories, and
 * the portrait artwork inside watchImages, get separate child lists because each maps to its own
 * object type. They are declared first since object properties initialize in order.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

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

object ForYouMovieFieldsSelections {
    /**
     * Each category entry pairs a category string with a number. The categoriesV2 field is a
     * non-null list of non-null entries, so it may be empty but not null.
     */
    private val categorySelections = listOf(
        CompiledField.Builder("category", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("number", GraphQLInt.type.notNull())
            .build()
    )
    private val imageSelections = listOf(
        CompiledField.Builder("altText", GraphQLString.type)
            .build(),
        CompiledField.Builder("absoluteUri", GraphQLString.type.notNull())
            .build()
    )
    /**
     * The watchImages object itself is non-null, but artworkPortrait inside it may be null, and
     * within that image only absoluteUri is guaranteed.
     */
    private val artworkSelections = listOf(
        CompiledField.Builder("artworkPortrait", WatchImage.type)
            .selections(imageSelections)
            .build()
    )
    /**
     * The tier field is a non-null Tier value, while productionYear, descriptionV2 and
     * durationInSecondsV2 can each be null.
     */
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("descriptionV2", GraphQLString.type)
            .build(),
        CompiledField.Builder("categoriesV2", Category.type.notNull().list().notNull())
            .selections(categorySelections)
            .build(),
        CompiledField.Builder("genres", GraphQLString.type.notNull().list().notNull())
            .build(),
        CompiledField.Builder("productionYear", GraphQLInt.type)
            .build(),
        CompiledField.Builder("watchImages", WatchImages.type.notNull())
            .selections(artworkSelections)
            .build(),
        CompiledField.Builder("tier", Tier.type.notNull())
            .build(),
        CompiledField.Builder("durationInSecondsV2", GraphQLInt.type)
            .build()
    )
}
