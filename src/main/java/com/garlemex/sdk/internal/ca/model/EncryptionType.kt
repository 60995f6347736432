/*
 * Enumerates the encryption types that a TrackDownload can record.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class EncryptionType {
    NONE,
    BF_CBC_STRIPE,
}
