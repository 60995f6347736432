/*
 * Declares the two episode images, default and portrait, each as a required absoluteUri with an
 * optional altText. TeaserFormatEpisodeSelections nests this list under a WatchImagesEpisode
 * fragment.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage

object TeaserImagesEpisodeSelections {
    private val __default = listOf(
        CompiledField.Builder("absoluteUri", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("altText", GraphQLString.type).build()
    )

    private val __portrait = listOf(
        CompiledField.Builder("absoluteUri", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("altText", GraphQLString.type).build()
    )

    /**
     * Both images are nullable, so either may be missing, even though absoluteUri is required
     * whenever an image is present.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("default", WatchImage.type).selections(__default).build(),
        CompiledField.Builder("portrait", WatchImage.type).selections(__portrait).build()
    )
}
