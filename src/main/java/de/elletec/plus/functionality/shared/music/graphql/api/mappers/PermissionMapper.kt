/*
 * Converts the geo permission check result into MusicGeoPermissions and treats any flag the server
 * left null as false, so a missing value never reads as true.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.shared.music.graphql.api.schema.CheckMusicUserGeoPermissionsQuery

internal fun CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions.toMusicGeoPermissions(): MusicGeoPermissions {
    return MusicGeoPermissions(
        accessMusicContent = this.accessMusicContent ?: false,
        viewMusicContent = this.viewMusicContent ?: false,
        radio = this.radio ?: false,
        geoBlockingMessage = this.geoblockingMessage ?: false
    )
}
