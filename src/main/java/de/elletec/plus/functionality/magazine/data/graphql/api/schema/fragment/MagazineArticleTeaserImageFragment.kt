/*
 * Holds a teaser image value that may be absent or null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleTeaserImageFragment(
  val teaserImage: String?,
) : Fragment.Data
