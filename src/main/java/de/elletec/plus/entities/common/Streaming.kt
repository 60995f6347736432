/*
 * Immutable value type holding streaming entitlements: free and pay access flags for VOD,
 * livestream and liveevent, plus quality labels and a parallel-stream limit.
 */
package de.elletec.plus.entities.common

/**
 * Being a data class, equality and copy() cover all ten fields.
 */
data class Streaming(
    val vodAccessToFreeContent: Boolean,
    val vodAccessToPayContent: Boolean,
    val livestreamAccessToFreeTv: Boolean,
    val livestreamAccessToPayTv: Boolean,
    val livestreamAccessToFast: Boolean,
    val vodQuality: String,
    val liveQuality: String,
    val maxParallelStreams: Int,
    val liveeventAccessToFreeTv: Boolean,
    val liveeventAccessToPayTv: Boolean,
)
