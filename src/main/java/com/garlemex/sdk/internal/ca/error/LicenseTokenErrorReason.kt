/*
 * Reasons stored on a LicenseTokenError to tell license token failures apart.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class LicenseTokenErrorReason {

    API_DEPRECATED,
    INVALID_LICENSE_TOKEN,
    EXPIRED_LICENSE_TOKEN,
    UNAUTHORIZED_LICENSE_TOKEN,
    UNKNOWN_CODE,

}
