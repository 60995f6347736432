/*
 * Holds the decoded data of the TeaserPrhAudiobook GraphQL fragment as immutable values. Its
 * nested TeaserImage and Bookshelf classes model the sub-objects, and bookshelf is the only
 * nullable field.
 */
package de.elletec.plus.functionality.watch.watchvod.`data`.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

data class TeaserPrhAudiobook(
  val id: String,
  val title: String,
  val audioPrhAudiobookDescription: String,
  val teaserImage: TeaserImage,
  val authorNames: List<String>,
  val prhAudiobookDuration: Duration,
  val bookshelf: Bookshelf?,
) : Fragment.Data {
  data class TeaserImage(
    val urls: List<String>,
  )

  data class Bookshelf(
    val id: String,
    val purchased: Boolean,
  )
}
