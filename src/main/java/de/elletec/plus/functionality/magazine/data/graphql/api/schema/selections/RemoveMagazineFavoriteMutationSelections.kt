/*
 * Describes the response shape of a mutation that removes a magazine favorite and reports the
 * outcome. The non-null magazineRemoveFavorite field takes its articleRrn argument from the
 * operation variable of that name. It selects one non-null success Boolean, so a resolved result
 * carries a definite true or false instead of null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineRemoveFavoriteResult

object RemoveMagazineFavoriteMutationSelections {
    
    private val successSelections = listOf(
        CompiledField.Builder(name = "success", type = GraphQLBoolean.type.notNull()).build()
    )
    
    private val removeFavoriteField = listOf(
        CompiledField.Builder(name = "magazineRemoveFavorite", type = MagazineRemoveFavoriteResult.type.notNull())
            .arguments(arguments = listOf(CompiledArgument.Builder("articleRrn", CompiledVariable("articleRrn")).build()))
            .selections(selections = successSelections).build()
    )
    
    /**
     * Returns the single prebuilt root selection, shared across calls.
     */
    fun getRemoveFavoriteField(): List<CompiledSelection> = removeFavoriteField
}
