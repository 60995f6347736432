/*
 * Describes, as Apollo compiled selections, the response shape of a query that looks up one
 * magazine issue by its path. The selection reads back the issue's base, image, article detail and
 * article list fields. Four fragment selection sets sit under one non-null magazineIssueByPath
 * root field, whose path argument is bound to an operation variable of the same name, so the
 * caller must supply that variable. The lists are built once, when the object is first accessed,
 * and getPathField hands the same list out on every call.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleIssueDetailFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineIssueArticlesFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineIssueBaseFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineIssueImageFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

object GetMagazineIssueByPathQuerySelections {
    
    /**
     * __typename comes first and is non-null. Every fragment is gated on the type condition
     * MagazineIssue and lists only that one possible type, so for a MagazineIssue result all four
     * fragments contribute their fields.
     */
    private val fragmentSelections = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "MagazineIssue", possibleTypes = listOf("MagazineIssue"))
            .selections(selections = MagazineIssueBaseFragmentSelections.selections).build(),
        CompiledFragment.Builder(typeCondition = "MagazineIssue", possibleTypes = listOf("MagazineIssue"))
            .selections(selections = MagazineIssueImageFragmentSelections.selections).build(),
        CompiledFragment.Builder(typeCondition = "MagazineIssue", possibleTypes = listOf("MagazineIssue"))
            .selections(selections = MagazineArticleIssueDetailFragmentSelections.selections).build(),
        CompiledFragment.Builder(typeCondition = "MagazineIssue", possibleTypes = listOf("MagazineIssue"))
            .selections(selections = MagazineIssueArticlesFragmentSelections.selections).build()
    )
    
    /**
     * There is exactly one root field. CompiledVariable("path") means the argument value is taken
     * from the operation's variables and is not fixed here.
     */
    private val pathField = listOf(
        CompiledField.Builder(name = "magazineIssueByPath", type = MagazineIssue.type.notNull())
            .arguments(arguments = listOf(CompiledArgument.Builder("path", CompiledVariable("path")).build()))
            .selections(selections = fragmentSelections).build()
    )
    
    /**
     * Returns the shared list built above, not a new one, so callers should treat it as read-only.
     */
    fun getPathField(): List<CompiledSelection> = pathField
}
