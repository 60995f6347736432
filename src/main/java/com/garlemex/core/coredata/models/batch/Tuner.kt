/*
 * Tuner kinds, written and read by Jackson as "default" and "discovery".
 */
package com.garlemex.core.coredata.models.batch

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class Tuner(val value: String) {
    @JsonProperty("default")
    DEFAULT("default"),
    @JsonProperty("discovery")
    DISCOVERY("discovery"),
    /**
     * Marked as Jackson's fallback constant for unrecognized values.
     */
    @JsonEnumDefaultValue
    UNKNOWN("")
}
