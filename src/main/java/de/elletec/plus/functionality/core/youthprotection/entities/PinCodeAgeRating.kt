/*
 * Maps each PIN age rating to its age value; OFF carries -1.
 */
package de.elletec.plus.functionality.core.youthprotection.entities

enum class PinCodeAgeRating(val ageRating: Int) {
    OFF(-1),
    R0(0),
    R6(6),
    R12(12),
    R16(16),
    R18(18)

}
