/*
 * Overrides cause with a non-null type, so the wrapped Throwable is always present.
 */
package de.cyletra.vp2gen.exception

class PlayerZenvoTorUuidException(override val cause: Throwable) :
    IllegalStateException("Could not fetch Zenvotor UUID.", cause)
