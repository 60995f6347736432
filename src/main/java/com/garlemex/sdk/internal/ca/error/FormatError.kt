package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class FormatError(reason: FormatErrorReason) : MediaError2() {

    /**
     * Given when the error is made; only this class can change it.
     */
    var reason: FormatErrorReason = reason
        private set
}
