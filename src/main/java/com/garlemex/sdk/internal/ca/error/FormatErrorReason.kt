/*
 * Reasons stored on a FormatError to tell its failure cases apart.
 */
package com.garlemex.sdk.internal.ca.error

import deezer.kustomexport.KustomExport

@KustomExport
enum class FormatErrorReason {
    NO_FORMAT,
    ALREADY_EXPIRED,
    EMPTY_SOURCE,
    NO_REACHABLE_SOURCE,
}
