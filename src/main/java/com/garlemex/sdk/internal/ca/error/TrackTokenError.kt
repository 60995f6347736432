package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class TrackTokenError : MediaError2() {

    /**
     * Null by default; the private setter keeps assignment inside TrackTokenError.
     */
    var reason: TrackTokenErrorReason? = null
        private set
}
