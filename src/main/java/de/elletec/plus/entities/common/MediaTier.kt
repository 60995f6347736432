package de.elletec.plus.entities.common

import androidx.annotation.Keep

@Keep
enum class MediaTier {

    /** Media is covered by a Premium subscription. */
    PREMIUM,

    /** Media can be watched for free */
    FREE,

    /** Media is not available to be watched. */
    NOT_AVAILABLE,
}
