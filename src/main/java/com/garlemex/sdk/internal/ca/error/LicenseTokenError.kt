package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
class LicenseTokenError : MediaError2() {

    /**
     * Null by default; only LicenseTokenError itself can assign this reason.
     */
    var reason: LicenseTokenErrorReason? = null
        private set
}
