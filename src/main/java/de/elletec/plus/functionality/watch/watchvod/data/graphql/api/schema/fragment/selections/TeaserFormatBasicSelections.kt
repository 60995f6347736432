/*
 * Declares the basic fields of a format teaser: tier, title, genres, category names, an aliased
 * description and artwork. The artwork comes through a type-conditioned fragment that reuses
 * TeaserImagesSelections, and TeaserFormatSelections embeds this whole list. Editing either of
 * those objects therefore changes this request's shape too.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Category
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

object TeaserFormatBasicSelections {
    private val __categoriesV2 = listOf(
        CompiledField.Builder("category", GraphQLString.type.notNull()).build()
    )

    /**
     * __typename is requested beside the fragment so the returned type can be matched against the
     * fragment's possible types. Here that is only WatchImages, so for any other type the artwork
     * fields do not apply.
     */
    private val __watchImages = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("WatchImages", listOf("WatchImages")).selections(TeaserImagesSelections.selections).build()
    )

    /**
     * genres is a non-null list of non-null strings, and each categoriesV2 entry is reduced to its
     * category string. description is nullable and keyed as formatDescription.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("tier", Tier.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("genres", GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder("categoriesV2", Category.type.notNull().list().notNull()).selections(__categoriesV2).build(),
        CompiledField.Builder("description", GraphQLString.type).alias("formatDescription").build(),
        CompiledField.Builder("watchImages", WatchImages.type.notNull()).selections(__watchImages).build()
    )
}
