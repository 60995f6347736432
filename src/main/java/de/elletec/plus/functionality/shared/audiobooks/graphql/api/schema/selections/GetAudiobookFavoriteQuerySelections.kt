/*
 * Builds the selection tree for the favourite query, which reads audiobookFavorite for one id and
 * returns its isFavorite flag. The flag list is declared before ALL, which nests it, because
 * object properties are initialized in order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalance
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookFavorite
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookListenProgress
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object GetAudiobookFavoriteQuerySelections {
    /**
     * isFavorite is required whenever a favourite object is present.
     */
    private val favoriteSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "isFavorite", type = GraphQLBoolean.type.notNull()).build(),
    )

    /**
     * Unlike the add mutation's favourite, this one is nullable, so an unknown id can yield null.
     * The argument takes the variable id, which GetAudiobookFavoriteQuery_VariablesAdapter writes.
     */
    val ALL: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "audiobookFavorite", type = AudiobookFavorite.type)
            .arguments(listOf(CompiledArgument.Builder(name = "id", value = CompiledVariable("id")).build()))
            .selections(favoriteSelections).build(),
    )
}
