/*
 * Holds three mutable strings for the HLS, DASH and HD DASH manifests, all empty by default.
 */
package de.seltato.everest.model_premium

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Manifest(
        var hls: String = "",
        var dash: String = "",
        var dashHD: String = ""
) : Parcelable
