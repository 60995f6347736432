/*
 * Holds the seven required fields of a magazine issue, filled by
 * ForYouMagazineIssueFieldsImpl_ResponseAdapter and marked as fragment data.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ForYouMagazineIssueFields(
  val id: String,
  val title: String,
  val path: String,
  val publication: String,
  val publicationDate: String,
  val special: Boolean,
  val issueImage: String
) : Fragment.Data
