/*
 * Pairs an integer buffer size with a buffer Duration; not marked @Serializable.
 */
package de.elletec.unifiedtracking.models

import kotlin.time.Duration

data class OfflineConfig(
    val bufferSize: Int,
    val bufferDuration: Duration,
)
