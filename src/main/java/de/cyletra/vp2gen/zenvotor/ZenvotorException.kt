/*
 * Runtime exception whose message is the required, non-null text given at construction.
 */
package de.cyletra.vp2gen.zenvotor

class ZenvotorException(override val message: String) : RuntimeException(message)
