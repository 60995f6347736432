package de.cyletra.vp2gen.model.meta

import androidx.annotation.Keep

/**
 * A marker interface for a player module configuration.
 * Make sure to implement this with a non-null type!
 */
@Keep
interface ModuleConfig
