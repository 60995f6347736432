/*
 * Single-method callback, usable as a lambda, that receives a changed UserConsent.
 */
package de.elletec.plus.functionality.tracking.consent.abstraction

import de.elletec.plus.functionality.tracking.consent.entities.UserConsent

fun interface OnConsentChangeListener {
    fun onConsentChanged(consent: UserConsent)
}
