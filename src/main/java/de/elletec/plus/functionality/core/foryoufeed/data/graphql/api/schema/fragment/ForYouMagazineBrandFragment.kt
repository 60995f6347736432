/*
 * Holds a magazine brand's id, name and path from a GraphQL fragment.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ForYouMagazineBrandFragment(
  val id: String,
  val name: String,
  val path: String,
) : Fragment.Data
