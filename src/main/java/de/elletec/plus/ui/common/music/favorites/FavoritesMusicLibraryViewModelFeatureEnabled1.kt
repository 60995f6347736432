/*
 * Builds a FeatureEnabled value from the remote and local flags and the stream permission.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.MusicPermissions

internal fun featureEnabled(
    local: Boolean,
    remote: Boolean,
    permissions: MusicPermissions
) = FavoritesMusicLibraryViewModel.FeatureEnabled(
    remote,
    local,
    permissions.canStream
)
