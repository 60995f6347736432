package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class MediaUrlError(reason: MediaUrlErrorReason) : MediaError2() {
    /**
     * Given when the error is made; only this class can change it.
     */
    var reason: com.garlemex.sdk.internal.ca.error.MediaUrlErrorReason = reason
        private set
}
