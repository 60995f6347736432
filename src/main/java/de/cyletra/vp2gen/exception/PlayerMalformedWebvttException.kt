/*
 * @JvmOverloads adds a no-argument constructor for Java callers; the message may be null.
 */
package de.cyletra.vp2gen.exception

class PlayerMalformedWebvttException @JvmOverloads constructor(message: String? = null) :
    IllegalStateException(message)
