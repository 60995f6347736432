/*
 * Describes the selection for a query that fetches only the favorite flag of the magazine issue
 * found by path. The root magazineIssueByPath field is non-null and takes its path argument from
 * the operation variable "path". Its single child, favorite, is nullable, so an issue can come
 * back with no flag set.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

object GetMagazineIssueFavoriteByPathQuerySelections {
    
    private val favoriteSelections = listOf(
        CompiledField.Builder(name = "favorite", type = GraphQLBoolean.type).build()
    )
    
    private val pathFavoriteField = listOf(
        CompiledField.Builder(name = "magazineIssueByPath", type = MagazineIssue.type.notNull())
            .arguments(arguments = listOf(CompiledArgument.Builder("path", CompiledVariable("path")).build()))
            .selections(selections = favoriteSelections).build()
    )
    
    fun getPathFavoriteField(): List<CompiledSelection> = pathFavoriteField
}
