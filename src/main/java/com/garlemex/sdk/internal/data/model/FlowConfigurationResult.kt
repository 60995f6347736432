/*
 * One JSON response holding configurations from "data", with "count" and "total" mapped to fields
 * that have no defaults.
 */
package com.garlemex.sdk.internal.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class FlowConfigurationResult(
    @JsonProperty("data") val flowConfigurations: List<FlowConfiguration>,
    @JsonProperty("count") val configsCount: Int,
    @JsonProperty("total") val configsTotal: Int
)
