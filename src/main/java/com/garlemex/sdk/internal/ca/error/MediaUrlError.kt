package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class MediaUrlError : MediaError2() {
    /**
     * Starts null and only this class can assign it, so callers must handle null.
     */
    var reason: com.garlemex.sdk.internal.ca.error.MediaUrlErrorReason? = null
        private set
}
