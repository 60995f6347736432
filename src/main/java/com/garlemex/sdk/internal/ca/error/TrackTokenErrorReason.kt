/*
 * Reasons stored on a TrackTokenError, with a country mismatch case beside the token validity
 * cases.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class TrackTokenErrorReason {

    INVALID_TRACK_TOKEN,
    EXPIRED_TRACK_TOKEN,
    UNAUTHORIZED_TRACK_TOKEN,
    COUNTRY_MISMATCH,
    UNKNOWN_CODE,

}
