package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

/**
 * Values for NetworkError.reason; OTHER covers failures that are neither UNAVAILABLE_NETWORK nor
 * TIMEOUT.
 */
@KustomExport
enum class NetworkErrorReason {
    /**
     * Network unavailable to load the resource
     */
    UNAVAILABLE_NETWORK,

    /**
     * Network timeout occurred trying to load resource
     */
    TIMEOUT,

    /**
     * Other reason
     */
    OTHER,
}
