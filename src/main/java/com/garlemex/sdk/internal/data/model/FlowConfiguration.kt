/*
 * JSON-mapped flow configuration where only id is required, and icons are read from the "assets"
 * key, defaulting to null when absent.
 */
package com.garlemex.sdk.internal.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class FlowConfiguration(
    @JsonProperty("id") val id: String,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("assets") val icons: FlowConfigurationIcons? = null
)
