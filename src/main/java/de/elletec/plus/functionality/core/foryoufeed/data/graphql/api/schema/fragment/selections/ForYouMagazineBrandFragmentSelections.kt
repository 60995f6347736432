/*
 * Lists the non-null id, name and path fields selected on a magazine brand.
 * ForYouMagazineArticleFieldsSelections nests this list under its brand fragment, so edits here
 * reach article results too.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object ForYouMagazineBrandFragmentSelections {
    val selections = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("path", GraphQLString.type.notNull())
            .build()
    )
}
