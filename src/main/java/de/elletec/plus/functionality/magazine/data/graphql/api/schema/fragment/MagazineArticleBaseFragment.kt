/*
 * Immutable value holding one GraphQL fragment's article fields, where only teaserText and
 * publicationEndDate may be null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleBaseFragment(
  val rrn: String,
  val title: String,
  val publication: String,
  val publicationDate: String,
  val preview: Boolean,
  val teaserText: String?,
  val readingTimeInMinutes: Int,
  val publicationEndDate: String?,
) : Fragment.Data
