/*
 * Holds four general settings; maxMpaProfiles is the only numeric one, the rest are flags.
 */
package de.elletec.plus.entities.common

data class General(
    val portability: Boolean,
    val alphaV: Boolean,
    val maxMpaProfiles: Int,
    val setPin: Boolean
)
