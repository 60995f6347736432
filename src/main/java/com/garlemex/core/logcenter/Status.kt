package com.garlemex.core.logcenter

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The status field of a REC response.
 */
internal enum class Status {
    @JsonProperty("ok") OK,
    @JsonProperty("error") ERROR
}
