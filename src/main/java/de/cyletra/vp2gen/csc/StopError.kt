/*
 * Closed set of singleton error cases, each also usable wherever a ConcurrentStreamCheckError is
 * expected.
 */
package de.cyletra.vp2gen.csc

sealed interface StopError : ConcurrentStreamCheckError {
  data object MissingToken : StopError
  data object InvalidToken : StopError
  data object BadRequest : StopError
  data object InvalidUrlProvided : StopError
  data object CriticalTechnical : StopError
  data object Unknown : StopError
}
