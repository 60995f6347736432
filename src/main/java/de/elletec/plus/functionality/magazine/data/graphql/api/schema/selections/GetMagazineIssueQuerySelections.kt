/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches one
 * magazine issue by its rrn. It mirrors the by-path variant, and only the root field and its
 * argument differ. The single non-null magazineIssue field takes rrn from the operation variable
 * "rrn" and nests a __typename field plus the base, image, article detail and article list
 * fragment sets. Everything is built once, when the object is first accessed.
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

object GetMagazineIssueQuerySelections {
    
    /**
     * The fragments all use the same MagazineIssue condition. Adding a fragment for another type
     * would only take effect if its possibleTypes matched the returned __typename.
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
     * The argument name and the variable name are both "rrn". If either is renamed without the
     * other, the query text no longer lines up with its variables.
     */
    private val issueField = listOf(
        CompiledField.Builder(name = "magazineIssue", type = MagazineIssue.type.notNull())
            .arguments(arguments = listOf(CompiledArgument.Builder("rrn", CompiledVariable("rrn")).build()))
            .selections(selections = fragmentSelections).build()
    )
    
    /**
     * Every call returns the same prebuilt list instance.
     */
    fun getIssueField(): List<CompiledSelection> = issueField
}
