/*
 * Groups an issue teaser's __typename with three fragments, each of which its own adapter parses
 * from the same JSON object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineIssueTeaserFragment(
    val __typename: String,
    val magazineIssueBaseFragment: MagazineIssueBaseFragment,
    val magazineArticleIssueDetailFragment: MagazineArticleIssueDetailFragment,
    val magazineIssueTeaserImageFragment: MagazineIssueTeaserImageFragment
) : Fragment.Data
