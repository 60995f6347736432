/*
 * Lists the five platforms an upsell dialog source can be.
 */
package de.elletec.plus.functionality.shared.core.upselling.entities

enum class UpsellDialogSourcePlatform {
    MOBILE,
    MAGENTA_TV,
    FIRE_TV,
    GENERIC_TV,
    VODAFONETV,
}
