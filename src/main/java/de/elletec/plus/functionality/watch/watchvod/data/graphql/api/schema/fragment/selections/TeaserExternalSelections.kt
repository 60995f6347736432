/*
 * Declares what an external-link teaser requests: id, title, an optional subtitle and description,
 * a required url and a set of image URLs. The images list feeds the images field, so it is
 * declared above selections, since object properties initialize in order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object TeaserExternalSelections {
    /**
     * Portrait and landscape URLs are required, and logoUrl alone may be null.
     */
    private val images = listOf(
        CompiledField.Builder("portraitUrl", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("landscapeUrl", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("logoUrl", GraphQLString.type).build()
    )

    /**
     * description and images are aliased, so their results appear under externalTeaserDescription
     * and externalTeaserImages rather than their schema names.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("subtitle", GraphQLString.type).build(),
        CompiledField.Builder("description", GraphQLString.type).alias("externalTeaserDescription").build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("images", ExternalImages.type.notNull())
            .alias("externalTeaserImages")
            .selections(images)
            .build()
    )
}
