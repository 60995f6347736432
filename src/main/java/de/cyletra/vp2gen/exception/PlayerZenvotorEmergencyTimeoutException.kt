/*
 * PlayerException whose message reports the emergency timeout, in milliseconds, that was exceeded.
 */
package de.cyletra.vp2gen.exception

class PlayerZenvotorEmergencyTimeoutException(emergencyTimeoutMs: Long) : PlayerException(
    "Canceling zenvotor initialization because emergency timeout engaged. It took longer than $emergencyTimeoutMs ms."
)
