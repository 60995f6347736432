/*
 * Carries an audiobook's fragment data as plain values. Only duration and audiobookDescription may
 * be null; id, title, teaserImage and authors are required. The nested classes only hold fields.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

data class ForYouDeezerAudioBookFields(
  val id: String,
  val title: String,
  val teaserImage: TeaserImage,
  val duration: Duration?,
  val audiobookDescription: String?,
  val authors: List<Author>,
) : Fragment.Data {
  data class TeaserImage(
    val urls: List<String>,
    val copyright: String?,
  )
  data class Author(
    val name: String,
  )
}
