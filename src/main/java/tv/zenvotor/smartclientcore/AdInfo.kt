package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

/**
 * Information about an ad, convertible to JSON.
 *
 * @param adId The id of the ad.
 * @param title The title of the ad.
 * @param variant The variant of the ad.
 * @param skippable If this ad can be skipped.
 * @param duration The duration of the ad.
 * @param currentTime The current playback time.
 * @param universalAdId The universal ad id.
 * @param universalAdIds All universal ad ids.
 * @param currentCommercial The index of the commercial currently playing.
 * @param currentClip The index of the clip currently playing.
 * @param totalPlayableClips The count of playable clips.
 * @param totalPlayableCommercials The count of playable commercials.
 * @param totalCommercials The total count of commercials.
 * @param totalClips The total count of clips.
 */
@Generated
data class AdInfo(val adId: String,
                  val title: String,
                  val variant: AD_VARIANT,
                  val skippable: Boolean,
                  val duration: Number,
                  val currentTime: Number,
                  val universalAdId: UniversalAdID,
                  val universalAdIds: Array<UniversalAdID>,
                  val currentCommercial: Number,
                  val currentClip: Number,
                  val totalPlayableClips: Number,
                  val totalPlayableCommercials: Number,
                  val totalCommercials: Number,
                  val totalClips: Number) : JSONConvertible
