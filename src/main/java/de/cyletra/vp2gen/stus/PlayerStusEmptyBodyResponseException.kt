/*
 * Signals a successful response whose body held no manifest.
 */
package de.cyletra.vp2gen.stus

class PlayerStusEmptyBodyResponseException(stusUrl: String) :
    PlayerStusException("No manifest received from $stusUrl ! Empty body.")
