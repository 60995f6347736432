/*
 * Holds remote settings for frame-rate-based track selection. Each field maps to the JSON key
 * named in its SerializedName annotation, and the Kotlin defaults apply when the object is built
 * without arguments.
 */
package de.cyletra.vp2gen.config

import com.google.gson.annotations.SerializedName

data class RemoteFpsTrackSelectionParameters(
    @SerializedName("enableFpsTrackSelection")
    val enableFpsTrackSelection: Boolean = true,
    @SerializedName("numOfFpsValues")
    val numOfFpsValues: Int = 10,
    @SerializedName("widthMinBound")
    val widthMinBound: Int = 1280,
    @SerializedName("heightMinBound")
    val heightMinBound: Int = 720,
    @SerializedName("timeBetweenDropMs")
    val timeBetweenDropMs: Long = 12_000L,
    @SerializedName("timeBetweenOldestFpsMs")
    val timeBetweenOldestFpsMs: Long = 20_000L,
    @SerializedName("fpsAverageMin")
    val fpsAverageMin: Int = 15,
)
