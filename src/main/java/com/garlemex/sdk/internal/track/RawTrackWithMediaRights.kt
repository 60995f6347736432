package com.garlemex.sdk.internal.track

import com.garlemex.sdk.internal.data.rights.MediaRights

/**
 * mediaRights is nullable; equality compares both rawTrack and mediaRights.
 */
data class RawTrackWithMediaRights(val rawTrack: RawTrack, val mediaRights: MediaRights?)
