/*
 * Describes the media fragment on a track as nested selection lists. It covers a nullable media
 * object with id, version, a playback token, estimated sizes per audio format, gain, bpm, and a
 * rights block split into ads, sub and upload. Each inner list is attached to its parent field
 * through `selections()`, so the lists form a tree rooted at the single-entry public `selections`.
 * The lists must stay declared above the ones that use them: an object's properties initialize top
 * to bottom, and a list declared later would still be null when read.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AdsRights
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.Date
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLFloat
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLInt
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.GraphQLString
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.MediaRights
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.SubRights
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMedia
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMediaSizes
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackMediaToken
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.UploadRights
import com.apollographql.apollo3.api.notNull

public object TrackMediaFieldsSelections {
  /**
   * Selection under `media.token`: the payload string and its `expiresAt` Date, both declared
   * non-null.
   */
  private val __token: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "payload",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiresAt",
      type = Date.type.notNull()
    ).build()
  )

  /**
   * Every size field is a nullable Int with a lowercase alias, so the response key differs from
   * the schema name. For example, the schema's `MP3_320` value is read from the key `mp3_320`, and
   * a format with no size comes back as null.
   */
  private val __estimatedSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "SBC_256",
      type = GraphQLInt.type
    ).alias("sbc_256").build(),
    CompiledField.Builder(
      name = "AAC_96",
      type = GraphQLInt.type
    ).alias("aac_96").build(),
    CompiledField.Builder(
      name = "AAC_64",
      type = GraphQLInt.type
    ).alias("aac_64").build(),
    CompiledField.Builder(
      name = "MP3_MISC",
      type = GraphQLInt.type
    ).alias("mp3_misc").build(),
    CompiledField.Builder(
      name = "MP3_64",
      type = GraphQLInt.type
    ).alias("mp3_64").build(),
    CompiledField.Builder(
      name = "MP3_32",
      type = GraphQLInt.type
    ).alias("mp3_32").build(),
    CompiledField.Builder(
      name = "MP3_128",
      type = GraphQLInt.type
    ).alias("mp3_128").build(),
    CompiledField.Builder(
      name = "MP3_256",
      type = GraphQLInt.type
    ).alias("mp3_256").build(),
    CompiledField.Builder(
      name = "MP3_192",
      type = GraphQLInt.type
    ).alias("mp3_192").build(),
    CompiledField.Builder(
      name = "MP3_320",
      type = GraphQLInt.type
    ).alias("mp3_320").build(),
    CompiledField.Builder(
      name = "MP4_RA1",
      type = GraphQLInt.type
    ).alias("mp4_ra1").build(),
    CompiledField.Builder(
      name = "FLAC",
      type = GraphQLInt.type
    ).alias("flac").build(),
    CompiledField.Builder(
      name = "MP4_RA2",
      type = GraphQLInt.type
    ).alias("mp4_ra2").build(),
    CompiledField.Builder(
      name = "MP4_RA3",
      type = GraphQLInt.type
    ).alias("mp4_ra3").build()
  )

  private val __adsRights: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableAfter",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __subRights: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "availableAfter",
      type = Date.type.notNull()
    ).build()
  )

  private val __uploadRights: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Each rights category is a nullable object with its own sub-selection. The ads and sub
   * categories select `available` and `availableAfter`, while upload carries only the `available`
   * flag.
   */
  private val __rights: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ads",
      type = AdsRights.type
    ).selections(__adsRights).build(),
    CompiledField.Builder(
      name = "sub",
      type = SubRights.type
    ).selections(__subRights).build(),
    CompiledField.Builder(
      name = "upload",
      type = UploadRights.type
    ).selections(__uploadRights).build()
  )

  /**
   * Here `id` and `version` are non-null strings and `token` and `estimatedSizes` are non-null
   * objects, while `gain` and `bpm` are nullable floats. These are the media object's own `gain`
   * and `bpm`, separate from the Track-level fields of the same names selected in the metadata
   * fragment.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = TrackMediaToken.type.notNull()
    ).selections(__token).build(),
    CompiledField.Builder(
      name = "estimatedSizes",
      type = TrackMediaSizes.type.notNull()
    ).selections(__estimatedSizes).build(),
    CompiledField.Builder(
      name = "gain",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "bpm",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "rights",
      type = MediaRights.type.notNull()
    ).selections(__rights).build()
  )

  /**
   * Held as `List<CompiledField>` and exposed below as `List<CompiledSelection>`, which Kotlin
   * allows because `List` is covariant. The single media field is nullable, so a track response
   * without media still fits this shape.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "media",
      type = TrackMedia.type
    ).selections(__media).build()
  )

  public val selections: List<CompiledSelection> = __selections
}
