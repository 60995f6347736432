package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class LicenseTokenError(reason: LicenseTokenErrorReason) : MediaError2() {

    /**
     * Given when the error is made; only this class can change it.
     */
    var reason: LicenseTokenErrorReason = reason
        private set
}
