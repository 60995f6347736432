/*
 * Holds the article stage fields from a response: nullable properties may be absent or null, while
 * pageNumber, readingTimeInMinutes, section, tags and content are required.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

data class MagazineArticleStageFragment(
  val author: String?,
  val lead: String?,
  val pageNumber: Int,
  val readingTimeInMinutes: Int,
  val section: String,
  val standfirst: String?,
  val subhead: String?,
  val tags: List<String>,
  val content: List<Content>,
) : Fragment.Data {
  data class Content(
    val type: MagazineArticleContentType,
  )
}
