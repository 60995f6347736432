/*
 * Icon references for a flow configuration, deserialized from JSON, where each of the four strings
 * is optional and stays null when its key is missing.
 */
package com.garlemex.sdk.internal.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class FlowConfigurationIcons(
    @JsonProperty("wheelIcon") val wheelIcon: String? = null,
    @JsonProperty("dynamicPageIcon") val dynamicPageIcon: String? = null,
    @JsonProperty("hardwareSquareIcon") val hardwareSquareIcon: String? = null,
    @JsonProperty("hardwareCircleIcon") val hardwareCircleIcon: String? = null
)
