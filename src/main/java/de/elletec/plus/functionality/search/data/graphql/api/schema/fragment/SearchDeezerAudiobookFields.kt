package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlin.time.Duration

/**
 * fragment SearchDeezerAudiobookFields on DeezerAudiobook { id title teaserImage { urls(pictureRequest: ...) }
 * authors { name } deezerAudiobooksDuration: duration }
 */
data class SearchDeezerAudiobookFields(
  val id: String,
  val title: String,
  val teaserImage: TeaserImage,
  val authors: List<Author>,
  val deezerAudiobooksDuration: Duration?,
) : Fragment.Data {
  data class TeaserImage(
    val urls: List<String>,
  )

  data class Author(
    val name: String,
  )
}
