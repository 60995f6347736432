/*
 * Quality tiers that a stream or download can be labeled with, plus UNKNOWN.
 */
package de.cyletra.vp2gen.config.model

enum class StreamingQuality {
    SD,
    HD,
    UHD,
    DOWNLOAD,
    UNKNOWN;
}
