package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class TrackTokenError(reason: TrackTokenErrorReason) : MediaError2() {

    /**
     * Given when the error is made; only this class can change it.
     */
    var reason: TrackTokenErrorReason = reason
        private set
}
