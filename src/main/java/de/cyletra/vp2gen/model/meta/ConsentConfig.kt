package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * Consent Configuration
 */
@Keep
data class ConsentConfig(
    val consent: String?,
    val optIn: Boolean
)
