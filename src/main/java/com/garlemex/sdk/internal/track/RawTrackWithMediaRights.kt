/*
 * Pairs a RawTrack with its MediaRights2, which may be null; equality compares both fields.
 */
package com.garlemex.sdk.internal.track

import com.garlemex.sdk.internal.domain.media.MediaRights2

internal data class RawTrackWithMediaRights(val rawTrack: RawTrack, val mediaRights: MediaRights2?)
