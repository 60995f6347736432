/*
 * Wraps an optional StartType, which is null when none is given.
 */
package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

@Keep
data class Behavior(val startType: StartType? = null)
