package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import kotlin.time.Duration.Companion.seconds

/**
 * Private top-level value, visible only inside this file; twenty seconds.
 */
private val timeout = 20.seconds
