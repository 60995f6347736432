/*
 * Holds a private ranking of AudioQuality values, with the three MHM1 values first, then FLAC, and
 * MP3_MISC and UNKNOWN last; each of the 11 constants appears exactly once.
 */
package com.garlemex.sdk.internal.ca.model

private val PREFERRED_ORDER =
    listOf(
        AudioQuality.MHM1_RA3,
        AudioQuality.MHM1_RA2,
        AudioQuality.MHM1_RA1,
        AudioQuality.FLAC,
        AudioQuality.MP3_320,
        AudioQuality.MP3_128,
        AudioQuality.AAC_96,
        AudioQuality.AAC_64,
        AudioQuality.SBC_256,
        AudioQuality.MP3_MISC,
        AudioQuality.UNKNOWN)
