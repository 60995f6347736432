// Stand-in for the consent SDK com.lorrefen.cmplibrary (not served): the consents stored on the device (GDPR only).
package com.lorrefen.cmplibrary.model.exposed

data class SPConsents(val gdpr: SPGDPRConsent? = null)

data class SPGDPRConsent(val consent: GDPRConsent? = null)

data class GDPRConsent(
    val euconsent: String,
    val grants: Map<String, GDPRPurposeGrants>,
    val consentStatus: ConsentStatus?,
)

data class GDPRPurposeGrants(val granted: Boolean, val purposeGrants: Map<String, Boolean>)

data class ConsentStatus(val consentedToAny: Boolean, val rejectedAny: Boolean, val consentedAll: Boolean)
