/*
 * Holds a single nullable article image string from a GraphQL fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleImageFragment(
  val articleImage: String?
) : Fragment.Data
