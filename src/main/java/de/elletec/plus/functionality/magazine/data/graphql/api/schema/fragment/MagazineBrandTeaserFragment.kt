/*
 * Holds a brand teaser as its __typename plus the brand base fragment's data.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class MagazineBrandTeaserFragment(
  public val __typename: kotlin.String,
  public val magazineBrandBaseFragment: MagazineBrandBaseFragment,
) : Fragment.Data
