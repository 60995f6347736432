/*
 * Names the forms of advertising an ad can have, each with a readable label.
 */
package de.cyletra.vp2gen.zenvotor.model

enum class AdForm(val humanReadableForm: String) {
    COMMERCIAL("Commercial")
}
