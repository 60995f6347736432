/*
 * Holds a magazine issue's image string from a GraphQL fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineIssueImageFragment(
  val issueImageNullable: String
) : Fragment.Data
