/*
 * Holds one magazine-issue search result as a GraphQL fragment data object, with the issue's brand
 * nested as its own small class.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class SearchMagazineIssueFields(
  public val rrn: String,
  public val title: String,
  public val magazineIssueImage: String,
  public val publicationDate: String,
  public val publicationEndDate: String?,
  public val special: Boolean,
  public val brand: Brand,
) : Fragment.Data {
  public data class Brand(
    public val name: String,
  )
}
