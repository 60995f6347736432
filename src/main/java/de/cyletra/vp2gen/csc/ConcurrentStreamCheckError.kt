package de.cyletra.vp2gen.csc

/**
 * Marker interface for Concurrent Stream Check Errors.
 */
interface ConcurrentStreamCheckError
