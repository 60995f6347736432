/*
 * Platform values for an offer, with UNKNOWN as a third case beside the two named ones.
 */
package de.elletec.plus.functionality.inapppurchase.entities

enum class OfferPlatform {
    AMAZON,
    PARTNER,
    UNKNOWN
}
