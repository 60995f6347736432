package de.elletec.plus.ui.mobile.core.profile

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Two seconds. It is internal, so any file in this module can use it.
 */
internal val defaultDuration: Duration = 2.seconds
