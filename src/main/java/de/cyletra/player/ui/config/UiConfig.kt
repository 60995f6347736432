/*
 * Gson-mapped UI config with hdcp and metrics sections, each defaulting to a no-argument instance.
 */
package de.cyletra.player.ui.config

import com.google.gson.annotations.SerializedName

data class UiConfig(
    @SerializedName("hdcp") val hdcp: HdcpUiConfig = HdcpUiConfig(),
    @SerializedName("metrics") val metrics: MetricsUiConfig = MetricsUiConfig(),
)
