/*
 * Immutable holders for an Apollo GraphQL fragment result: an optional media record carrying its
 * access token, per-format size estimates, gain and bpm, and rights split into ads, sub and upload
 * groups.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Media is nullable, so callers must handle its absence.
 */
data class TrackMediaFields(
  val media: Media?,
) : Fragment.Data {
  data class Media(
    val id: String,
    val version: String,
    val token: Token,
    val estimatedSizes: EstimatedSizes,
    val gain: Double?,
    val bpm: Double?,
    val rights: Rights,
  )

  /**
   * expiresAt is typed Any, so callers must inspect or cast it before comparing times.
   */
  data class Token(
    val payload: String,
    val expiresAt: Any,
  )

  data class EstimatedSizes(
    val sbc_256: Int?,
    val aac_96: Int?,
    val aac_64: Int?,
    val mp3_misc: Int?,
    val mp3_64: Int?,
    val mp3_32: Int?,
    val mp3_128: Int?,
    val mp3_256: Int?,
    val mp3_192: Int?,
    val mp3_320: Int?,
    val mp4_ra1: Int?,
    val flac: Int?,
    val mp4_ra2: Int?,
    val mp4_ra3: Int?,
  )

  /**
   * Each rights group is independently nullable.
   */
  data class Rights(
    val ads: Ads?,
    val sub: Sub?,
    val upload: Upload?,
  )

  data class Ads(
    val availableAfter: Any,
    val available: Boolean,
  )

  data class Sub(
    val available: Boolean,
    val availableAfter: Any,
  )

  data class Upload(
    val available: Boolean,
  )
}
