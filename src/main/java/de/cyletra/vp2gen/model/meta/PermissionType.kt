/*
 * Lists permission flags that carry no values. Both LIVE_ and VOD_ have LOW, MEDIUM, HIGH and
 * ULTRA entries.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * Permission Type
 */
@Keep
enum class PermissionType {
    NO_CHAPTERS,
    PORTABILITY,
    LIVE_FREE,
    VOD_PREMIUM,
    NO_POST_ROLLS,
    LIVE_PAY,
    CONTENT_DOWNLOAD,
    ORIGINAL_VERSION,
    SINGLE_PRE_ROLL,
    VOD_FREE,
    AD_FREE,
    LIVE_LOW,
    LIVE_MEDIUM,
    LIVE_HIGH,
    LIVE_ULTRA,
    VOD_LOW,
    VOD_MEDIUM,
    VOD_HIGH,
    VOD_ULTRA
}
