/*
 * Converts a ProfileDB record to a Profile entity and back by copying the same seven fields by
 * name. A field added to one type must be added to both functions, or it is lost on a round trip.
 */
package de.elletec.plus.functionality.core.profile.data.localstore

import de.elletec.plus.framework.ds.room.profile.ProfileDB
import de.elletec.plus.functionality.core.profile.entities.Profile

fun ProfileDB.toProfile(): Profile {
    return Profile(
        id = id,
        accountId = accountId,
        imageId = imageId,
        token = token,
        name = name,
        personalizationId = personalizationId,
        type = type,
    )
}

fun Profile.toProfileDB(): ProfileDB {
    return ProfileDB(
        id = id,
        accountId = accountId,
        imageId = imageId,
        token = token,
        name = name,
        personalizationId = personalizationId,
        type = type,
    )
}
