/*
 * Fixed-message PlayerException with no cause; it is not a PlayerDeserializationException subtype.
 */
package de.cyletra.vp2gen.exception

class PlayerDeserializationMissingJsonDeserializationContextException : PlayerException("The JsonDeserializationContext is null")
