package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class FormatError : MediaError2() {

    /**
     * Null until set inside FormatError; no constructor parameter supplies it.
     */
    var reason: FormatErrorReason? = null
        private set
}
