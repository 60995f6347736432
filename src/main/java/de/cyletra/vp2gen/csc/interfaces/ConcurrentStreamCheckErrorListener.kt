package de.cyletra.vp2gen.csc.interfaces

import de.cyletra.vp2gen.csc.ConcurrentStreamCheckPlayerError

/**
 * A `ConcurrentStreamCheckErrorListener` specifies the method to call when ConcurrentStreamCheck reports an error.
 */
fun interface ConcurrentStreamCheckErrorListener {

  /**
   * Single abstract method, so callers can pass a Kotlin lambda.
   */
  fun handleConcurrentStreamError(error: ConcurrentStreamCheckPlayerError)
}
