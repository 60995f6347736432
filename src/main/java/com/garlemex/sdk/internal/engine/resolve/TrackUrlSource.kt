/*
 * Declares two ways to resolve track URLs. resolveUrls takes lists of track types, tokens, ids,
 * fallback fields and expiry times, plus one shared format priority array, and returns a list of
 * ResolvedMedia. resolveTrackUrl resolves one track.
 */
package com.garlemex.sdk.internal.engine.resolve

import com.garlemex.sdk.internal.core.media.ResolvedMedia

public interface TrackUrlSource {
  public abstract fun resolveUrls(
    trackTypes: List<String>,
    trackTokens: List<String>,
    humanIds: List<String>,
    fallbackTypes: List<String>,
    fallbackTokens: List<String>,
    expiredAtSecs: List<String>,
    formatPriorities: IntArray,
  ): List<ResolvedMedia>

  public abstract fun resolveTrackUrl(
    trackType: String,
    trackToken: String,
    userAudioQuality: String,
    expiredAtSecs: String,
    humanId: String,
    formatPriorities: IntArray,
  ): ResolvedMedia
}
