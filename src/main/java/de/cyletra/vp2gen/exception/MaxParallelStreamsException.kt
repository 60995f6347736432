/*
 * PlayerException subtype for a parallel-stream limit; the cause defaults to null.
 */
package de.cyletra.vp2gen.exception

class MaxParallelStreamsException(message: String, cause: Throwable? = null) : PlayerException(message, cause)
