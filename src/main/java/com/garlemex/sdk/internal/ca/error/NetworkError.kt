package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class NetworkError(reason: NetworkErrorReason) : MediaError2() {
    /**
     * Given when the error is made; only this class can change it.
     */
    var reason: NetworkErrorReason = reason
        private set
}
