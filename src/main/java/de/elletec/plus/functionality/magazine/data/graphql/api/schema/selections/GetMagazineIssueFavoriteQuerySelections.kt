/*
 * Describes the selection for a query that reads only the favorite flag of a magazine issue
 * identified by rrn. The magazineIssue field is non-null, while favorite is nullable, so a result
 * can hold an issue without a flag. The rrn argument is bound to the operation variable "rrn",
 * which callers must provide.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

object GetMagazineIssueFavoriteQuerySelections {
    
    private val favoriteSelections = listOf(
        CompiledField.Builder(name = "favorite", type = GraphQLBoolean.type).build()
    )
    
    private val issueFavoriteField = listOf(
        CompiledField.Builder(name = "magazineIssue", type = MagazineIssue.type.notNull())
            .arguments(arguments = listOf(CompiledArgument.Builder("rrn", CompiledVariable("rrn")).build()))
            .selections(selections = favoriteSelections).build()
    )
    
    fun getIssueFavoriteField(): List<CompiledSelection> = issueFavoriteField
}
