/*
 * Caps the builder's maximum video bitrate at the desired value, but below Android M (API 23) at
 * no more than DEFAULT_QUALITY_BITRATE; for example, 4,000,000 becomes 1,500,000 there.
 */
package de.cyletra.vp2gen.util

import android.os.Build
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

fun DefaultTrackSelector.Parameters.Builder.setMaxVideoBitRateOrMaxDefaultOnLollipop(
    deviceDetection: DeviceDetection,
    desiredBitrate: Int
) = when {
    deviceDetection.androidVersion < Build.VERSION_CODES.M -> setMaxVideoBitrate(Math.min(desiredBitrate, DEFAULT_QUALITY_BITRATE))
    else -> setMaxVideoBitrate(desiredBitrate)
}
