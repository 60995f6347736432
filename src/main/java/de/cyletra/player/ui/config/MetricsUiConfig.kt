/*
 * Settings for a bad-connection hint, read from JSON by Gson; the hint is off unless the config
 * enables it.
 */
package de.cyletra.player.ui.config

import com.google.gson.annotations.SerializedName

data class MetricsUiConfig(
  @SerializedName("enableBadConnectionHint") val enableBadConnectionHint: Boolean = false,
  @SerializedName("bufferSecondsThreshold") val bufferSecondsThreshold: Int = 20,
  @SerializedName("bufferEventsUnderrunThreshold")
  val bufferEventsUnderrunThreshold: Float = 0.3f,
)
