/*
 * Lists, as Apollo compiled selections, the two fields read for a music image: a non-null size
 * string and a non-null url.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object MusicImageSelections {
    /**
     * Both fields are scalars, so no nested lists need declaring above this one.
     */
    val selections: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                name = "size",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type.notNull()
            ).build()
        )
}
