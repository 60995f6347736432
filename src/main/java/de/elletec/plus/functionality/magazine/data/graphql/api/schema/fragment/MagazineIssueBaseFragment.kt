/*
 * Immutable holder for one magazine issue's parsed fields, with description and publicationEndDate
 * as the only optional ones.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineIssueBaseFragment(
    val rrn: String,
    val title: String,
    val image: String,
    val description: String?,
    val publication: String,
    val publicationDate: String,
    val publicationEndDate: String?
) : Fragment.Data
