package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import kotlinx.datetime.Instant

// AUTO-GENERATED
// See the Apollo Android Documentation to learn more about the `TeaserLiveTvProgram` fragment
data class TeaserLiveTvProgram(
  /**
   * Id of the LiveTvProgram
   */
  val id: String,
  /**
   * Title of the broadcast
   */
  val title: String,
  /**
   * Start-Time of the broadcast
   */
  val startTime: Instant,
  /**
   * End-Time of the broadcast
   */
  val endTime: Instant,
  /**
   * Description of the broadcast
   */
  val liveTvDescription: String,
  /**
   * Current Station Object for the stream
   */
  val station: Station,
  /**
   * All images from broadcast
   */
  val liveTvProgramImages: LiveTvProgramImages,
) : Fragment.Data {
  /**
   * Every field here is non-null. The response adapter throws a NullPointerException rather than
   * build a Station that lacks any of them, including the nested urlData.
   */
  data class Station(
    /**
     * Identifier of the station
     */
    val id: String,
    val channelType: ChannelType,
    /**
     * Name of the station
     */
    val name: String,
    /**
     * True if the station is a premium station
     */
    val isPremium: Boolean,
    /**
     * Url Informations of the station
     */
    val urlData: UrlData,
  )

  /**
   * Holds only the watch path, and a station cannot be built without one.
   */
  data class UrlData(
    /**
     * Path to watch the station.
     */
    val watchPath: String,
  )

  /**
   * All images from broadcast
   */
  data class LiveTvProgramImages(
    /**
     * Path for portrait image
     */
    val portraitUrl: String,
  )
}
