/*
 * Turns a Consent into a ConsentChanged event by wrapping its vendorPurposeMappings in a
 * VendorPurposeMappingsPayload and pairing it with the caller's context.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Consent
import de.elletec.unifiedtracking.models.ConsentChanged
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.VendorPurposeMappingsPayload
import de.elletec.unifiedtracking.util.EventUtils

/**
 * Only vendorPurposeMappings is read from the Consent, so the event carries nothing else from it.
 */
fun Consent.toConsentChangedEvent(context: Context): ConsentChanged {
    // The id is new per call. emittedAt and sentAt are separate reads.
    return ConsentChanged(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = VendorPurposeMappingsPayload(this.vendorPurposeMappings)
    )
}
