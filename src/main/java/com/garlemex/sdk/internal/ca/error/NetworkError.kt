package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class NetworkError : MediaError2() {
    /**
     * Null until assigned inside this class; no constructor parameter supplies it.
     */
    var reason: NetworkErrorReason? = null
        private set
}
