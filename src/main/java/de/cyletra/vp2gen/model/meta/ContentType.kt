/*
 * Pairs each content kind with its lowercase string value.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * Content Type Values
 */
@Keep
enum class ContentType(val value: String) {
    VOD("vod"),
    EVENT("event"),
    LIVE("live"),
}
