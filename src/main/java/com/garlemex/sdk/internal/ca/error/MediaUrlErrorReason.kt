package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

/**
 * Values for MediaUrlError.reason; OTHER covers anything not listed. A new value breaks exhaustive
 * when expressions over this enum.
 */
@KustomExport
enum class MediaUrlErrorReason {
    /**
     * Requested service does not provide url
     */
    NO_URL_FOR_MEDIA_SERVICE,

    /**
     * No url provided inside the public api data
     */
    NO_URL_FOR_PUBLIC_API,

    /**
     * No license token available
     */
    NO_LICENSE_TOKEN,

    /**
     * No track token available
     */
    NO_TRACK_TOKEN,

    /**
     * No format requested
     */
    NO_FORMAT_REQUESTED,

    /**
     * The playable is unavailable
     */
    UNAVAILABLE_PLAYABLE,

    /**
     * Other reason
     */
    OTHER,
}
