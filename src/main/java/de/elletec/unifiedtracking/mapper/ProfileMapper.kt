package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Profile
import de.elletec.unifiedtracking.models.ProfileSelected
import de.elletec.unifiedtracking.util.EventUtils

/**
 * The profile is attached unchanged. The id is new, and emittedAt and sentAt are separate reads.
 */
fun Profile.toProfileSelectedEvent(context: Context): ProfileSelected {
    return ProfileSelected(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
