/*
 * Declares the landscape and portrait artwork for format teasers, each as a required absoluteUri
 * with an optional altText. TeaserFormatBasicSelections applies this list through a fragment on
 * WatchImages.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage

object TeaserImagesSelections {
    private val __artworkLandscape = listOf(
        CompiledField.Builder("absoluteUri", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("altText", GraphQLString.type).build()
    )

    private val __artworkPortrait = listOf(
        CompiledField.Builder("absoluteUri", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("altText", GraphQLString.type).build()
    )

    /**
     * Either artwork may be null as a whole, but when one is present its absoluteUri may not be.
     * The two inner lists hold the same fields, yet each is attached to its own field.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("artworkLandscape", WatchImage.type).selections(__artworkLandscape).build(),
        CompiledField.Builder("artworkPortrait", WatchImage.type).selections(__artworkPortrait).build()
    )
}
