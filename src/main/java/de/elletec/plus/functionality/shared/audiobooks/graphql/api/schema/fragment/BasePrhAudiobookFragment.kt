/*
 * Holds one audiobook's fields as a Fragment.Data value. Nested classes group the teaser image
 * lists and the optional sample, bookshelf state, listening progress and favorite flag. A null for
 * any of these optional parts means the response had no value for it.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OriginType
import kotlin.time.Duration
import kotlinx.datetime.Instant

data class BasePrhAudiobookFragment(
  val id: String,
  val isbn: String,
  val origin: OriginType,
  val title: String,
  val description: String,
  val teaserImage: TeaserImage,
  val speakerNames: List<String>,
  val authorNames: List<String>,
  val releaseDate: Instant,
  val duration: Duration,
  val sample: Sample?,
  val bookshelf: Bookshelf?,
  val progress: Progress?,
  val favorite: Favorite?,
) : Fragment.Data {
  data class TeaserImage(
    val fullscreenPlayer: List<String>,
    val detail: List<String>,
    val teaser: List<String>,
    val heroTeaser: List<String>,
  )

  /**
   * Keeps __typename beside the nested chapter fragment data, which lets the sample carry that
   * fragment's fields.
   */
  data class Sample(
    val __typename: String,
    val prhAudiobookChapterFragment: PrhAudiobookChapterFragment,
  )

  data class Bookshelf(
    val purchased: Boolean,
  )

  data class Progress(
    val chapterRrn: String,
    val playedDurationInChapter: Int,
  )

  data class Favorite(
    val isFavorite: Boolean,
  )
}
