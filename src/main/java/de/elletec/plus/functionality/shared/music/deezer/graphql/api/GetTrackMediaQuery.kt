/*
 * Describes one GraphQL query that fetches the media data of a single track to the Apollo Kotlin
 * runtime. The runtime writes trackId as the query variable and sends the document under the
 * operation name. It then parses the JSON response through the response adapter into Data and
 * Track. Callers only build the object with a trackId and pass it to an Apollo client.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMediaQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter.GetTrackMediaQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.selections.GetTrackMediaQuerySelections

public data class GetTrackMediaQuery(
  public val trackId: String,
) : Query<GetTrackMediaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes trackId as the $trackId variable, which the document declares String!, matching the
   * non-null Kotlin type.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetTrackMediaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetTrackMediaQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Query.type
  )
  .selections(GetTrackMediaQuerySelections.__root)
  .build()

  /**
   * track is nullable because the schema's track field may resolve to null, for example for an
   * unknown trackId.
   */
  public data class Data(
    public val track: Track?,
  ) : Query.Data

  public data class Track(
    public val __typename: String,
    public val id: String,
    public val trackMediaFields: TrackMediaFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c8e80ecfa838ad95604ccd081abe6c6cd9927f32d38a34f1a8f9516249fcded1"

    /**
     * The backslash before each dollar sign stops Kotlin string templating, so the server receives
     * $trackId literally. Fields inside estimatedSizes are aliased to lower case, so SBC_256
     * arrives under the key sbc_256.
     */
    public val OPERATION_DOCUMENT: String =
        "query GetTrackMedia(\$trackId: String!) { track(trackId: \$trackId) { __typename id ...TrackMediaFields } }  fragment TrackMediaFields on Track { media { id version token { payload expiresAt } estimatedSizes { sbc_256: SBC_256 aac_96: AAC_96 aac_64: AAC_64 mp3_misc: MP3_MISC mp3_64: MP3_64 mp3_32: MP3_32 mp3_128: MP3_128 mp3_256: MP3_256 mp3_192: MP3_192 mp3_320: MP3_320 mp4_ra1: MP4_RA1 flac: FLAC mp4_ra2: MP4_RA2 mp4_ra3: MP4_RA3 } gain bpm rights { ads { availableAfter available } sub { available availableAfter } upload { available } } } }"

    public val OPERATION_NAME: String = "GetTrackMedia"
  }
}
