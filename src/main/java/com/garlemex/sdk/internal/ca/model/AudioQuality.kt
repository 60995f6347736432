/*
 * Enumerates audio quality values; QualityOrder ranks them in a different order from this
 * declaration.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class AudioQuality {
    FLAC,
    MP3_320,
    MP3_128,
    MP3_MISC,
    SBC_256,
    AAC_96,
    AAC_64,
    MHM1_RA3,
    MHM1_RA2,
    MHM1_RA1,
    UNKNOWN,
}
