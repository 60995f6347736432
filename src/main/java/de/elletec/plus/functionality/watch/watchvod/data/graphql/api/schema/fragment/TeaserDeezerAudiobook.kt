/*
 * Holds the audiobook teaser fragment's result: id, title, image URLs, author names, and an
 * optional duration that is null when absent.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

data class TeaserDeezerAudiobook(
  val id: String,
  val title: String,
  val teaserImage: TeaserImage,
  val authors: List<Author>,
  val deezerAudiobooksDuration: Duration?
) : Fragment.Data {

  data class Author(
    val name: String
  )

  data class TeaserImage(
    val urls: List<String>
  )
}
