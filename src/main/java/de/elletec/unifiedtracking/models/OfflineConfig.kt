package de.elletec.unifiedtracking.models

import kotlin.time.Duration

internal data class OfflineConfig(
    val bufferSize: Int,
    val bufferDuration: Duration,
)
