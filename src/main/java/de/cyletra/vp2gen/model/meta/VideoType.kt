/*
 * Item kinds, each carrying the lowercase string it maps to.
 */
package de.cyletra.vp2gen.model.meta

enum class VideoType(val value: String) {
    AD("ad"),
    BUMPER("bumper"),
    VIDEO("video");
}
